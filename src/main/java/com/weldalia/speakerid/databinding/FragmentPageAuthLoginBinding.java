/*
 * Binds the fragment_page_auth_login layout: a ScrollView root holding a sign-in button, a
 * password-visibility image, and login and password text fields. inflate builds the tree and
 * passes the root to bind, which resolves the four children in a fixed order and stops at the
 * first one not found. The binding then gives direct typed access to the views without further
 * lookups.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

/** Holds the views of the fragment_page_auth_login layout. */
public final class FragmentPageAuthLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to ScrollView from the
   * View declared by ViewBinding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonIn;

  @NonNull
  public final ImageView buttonPasswordVisibility;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final EditText editPassword;

  private FragmentPageAuthLoginBinding(@NonNull ScrollView rootView, @NonNull Button buttonIn,
      @NonNull ImageView buttonPasswordVisibility, @NonNull EditText editLogin,
      @NonNull EditText editPassword) {
    this.rootView = rootView;
    this.buttonIn = buttonIn;
    this.buttonPasswordVisibility = buttonPasswordVisibility;
    this.editLogin = editLogin;
    this.editPassword = editPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the four IDs; the root must still be a ScrollView for the
   * final cast, or a ClassCastException follows the successful lookups.
   */
  @NonNull
  public static FragmentPageAuthLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_in;
      Button buttonIn = ViewBindings.findChildViewById(rootView, id);
      if (buttonIn == null) {
        break missingId;
      }

      id = R.id.button_password_visibility;
      // Each lookup is typed by the assignment, so a view with the right ID but a different class
      // fails here with ClassCastException rather than with the missing-view message.
      ImageView buttonPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.edit_login;
      EditText editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      return new FragmentPageAuthLoginBinding((ScrollView) rootView, buttonIn,
          buttonPasswordVisibility, editLogin, editPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
