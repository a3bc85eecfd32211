/*
 * Binds the fragment_about layout: inflate builds the view tree from the layout resource, then
 * bind looks up the two text views under the root by ID and stores them with the root in a new
 * instance. Callers reach the views through the public fields and the root through getRoot. Lookup
 * stops at the first missing view and throws instead of returning a partly filled binding.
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

/** Holds the views of the fragment_about layout. */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textPrivacy;

  private FragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView textHome,
      @NonNull TextView textPrivacy) {
    this.rootView = rootView;
    this.textHome = textHome;
    this.textPrivacy = textPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path; id keeps the ID
    // that was last tried, so if text_home is found but text_privacy is not, the message names
    // text_privacy.
    missingId: {
      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.text_privacy;
      TextView textPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (textPrivacy == null) {
        break missingId;
      }

      return new FragmentAboutBinding((LinearLayout) rootView, textHome, textPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
