/*
 * Binds the fragment_profile layout, a LinearLayout root with five text views for email, first
 * name, last name, middle name and phone. bind checks the five IDs one after another and passes
 * the found views, with the root, to the private constructor. Callers set and read the texts
 * through the public fields, and no binding is produced if the layout drops any of these IDs,
 * since bind throws instead.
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

/** Holds the views of the fragment_profile layout. */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Never null once constructed: bind casts the root it was given and passes it here only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textEmail;

  @NonNull
  public final TextView textFirstname;

  @NonNull
  public final TextView textLastname;

  @NonNull
  public final TextView textMiddlename;

  @NonNull
  public final TextView textPhone;

  private FragmentProfileBinding(@NonNull LinearLayout rootView, @NonNull TextView textEmail,
      @NonNull TextView textFirstname, @NonNull TextView textLastname,
      @NonNull TextView textMiddlename, @NonNull TextView textPhone) {
    this.rootView = rootView;
    this.textEmail = textEmail;
    this.textFirstname = textFirstname;
    this.textLastname = textLastname;
    this.textMiddlename = textMiddlename;
    this.textPhone = textPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: a layout without text_middlename passes the first three lookups, breaks on the
    // fourth with id set to text_middlename, and skips the phone lookup entirely.
    missingId: {
      id = R.id.text_email;
      TextView textEmail = ViewBindings.findChildViewById(rootView, id);
      if (textEmail == null) {
        break missingId;
      }

      id = R.id.text_firstname;
      TextView textFirstname = ViewBindings.findChildViewById(rootView, id);
      if (textFirstname == null) {
        break missingId;
      }

      id = R.id.text_lastname;
      TextView textLastname = ViewBindings.findChildViewById(rootView, id);
      if (textLastname == null) {
        break missingId;
      }

      id = R.id.text_middlename;
      TextView textMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (textMiddlename == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = ViewBindings.findChildViewById(rootView, id);
      if (textPhone == null) {
        break missingId;
      }

      return new FragmentProfileBinding((LinearLayout) rootView, textEmail, textFirstname,
          textLastname, textMiddlename, textPhone);
    }
    // The resource name gives a readable entry, such as one ending in id/text_phone, instead of a
    // bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
