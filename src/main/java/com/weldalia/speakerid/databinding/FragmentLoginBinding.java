/*
 * Binds the fragment_login layout, which holds a registration button, a Header view, a ViewPager2
 * and a progress bar under a FrameLayout root. The three-argument inflate is the main path: it
 * inflates the resource, optionally adds the root to the parent, and hands the root to bind, which
 * resolves the four children in field order. Every field is set once in the private constructor,
 * so a binding object either has all views or is never created.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.weldalia.speakerid.R;
import com.weldalia.speakerid.ui.auth.login.Header;

/** Holds the views of the fragment_login layout. */
public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonReg;

  @NonNull
  public final Header header;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ProgressBar progress;

  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button buttonReg,
      @NonNull Header header, @NonNull ViewPager2 pager, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.buttonReg = buttonReg;
    this.header = header;
    this.pager = pager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterward means the returned root is
    // always the layout's own root rather than the parent; a null parent is allowed only while
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_reg;
      Button buttonReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonReg == null) {
        break missingId;
      }

      id = R.id.header;
      Header header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type fails here with
      // ClassCastException, after all lookups have already succeeded.
      return new FragmentLoginBinding((FrameLayout) rootView, buttonReg, header, pager, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
