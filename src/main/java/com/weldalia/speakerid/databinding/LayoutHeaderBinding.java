/*
 * Binds the layout_header layout, a LinearLayout root holding a Slider and two text tabs for login
 * and voice. inflate creates the views, and bind finds the three children by ID, throwing with the
 * name of the first missing ID; callers then use the public fields.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;
import com.weldalia.speakerid.ui.auth.login.header.Slider;

/** Holds the views of the layout_header layout, which the Header view inflates into itself. */
public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Slider slider;

  @NonNull
  public final TextView tabLogin;

  @NonNull
  public final TextView tabVoice;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull Slider slider,
      @NonNull TextView tabLogin, @NonNull TextView tabVoice) {
    this.rootView = rootView;
    this.slider = slider;
    this.tabLogin = tabLogin;
    this.tabVoice = tabVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root gets layout params built for that parent even though it is
    // not attached yet, and the later addView keeps them.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.slider;
      // Slider is a View subtype from this project; the lookup casts whatever view has the slider
      // ID to it, so a plain view under that ID would throw ClassCastException rather than the
      // missing-view error.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tab_login;
      TextView tabLogin = ViewBindings.findChildViewById(rootView, id);
      if (tabLogin == null) {
        break missingId;
      }

      id = R.id.tab_voice;
      TextView tabVoice = ViewBindings.findChildViewById(rootView, id);
      if (tabVoice == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((LinearLayout) rootView, slider, tabLogin, tabVoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
