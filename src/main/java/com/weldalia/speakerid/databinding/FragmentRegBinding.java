/*
 * Binds the fragment_reg layout, a registration form under a FrameLayout root with cancel and
 * register buttons, two password-visibility images, two check boxes, eight text fields, a progress
 * bar and a scroll view. inflate builds the view tree from the resource and hands the root to
 * bind, which resolves all sixteen children by ID in alphabetical field order. The private
 * constructor receives them in that same order, and bind returns only when every one was found.
 * The scroll view is a child found by ID, not the root; the root is the FrameLayout above it.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

/** Holds the views of the fragment_reg layout. */
public final class FragmentRegBinding implements ViewBinding {
  /**
   * The FrameLayout at the top of fragment_reg, distinct from the scroll field, which is a
   * ScrollView found below it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final ImageView buttonPasswordVisibility;

  @NonNull
  public final Button buttonReg;

  @NonNull
  public final ImageView buttonRepasswordVisibility;

  @NonNull
  public final CheckBox checkConfirmPolicy;

  @NonNull
  public final CheckBox checkUsePhone;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editFirstname;

  @NonNull
  public final EditText editLastname;

  @NonNull
  public final EditText editLogin;

  @NonNull
  public final EditText editMiddlename;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editRepassword;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ScrollView scroll;

  /**
   * Parameter order matches both the field order and the lookup order in bind, so adding a view
   * means editing all three places consistently; swapping two arguments of the same type, such as
   * two EditTexts, would compile and bind the wrong views.
   */
  private FragmentRegBinding(@NonNull FrameLayout rootView, @NonNull Button buttonCancel,
      @NonNull ImageView buttonPasswordVisibility, @NonNull Button buttonReg,
      @NonNull ImageView buttonRepasswordVisibility, @NonNull CheckBox checkConfirmPolicy,
      @NonNull CheckBox checkUsePhone, @NonNull EditText editEmail, @NonNull EditText editFirstname,
      @NonNull EditText editLastname, @NonNull EditText editLogin, @NonNull EditText editMiddlename,
      @NonNull EditText editPassword, @NonNull EditText editPhone, @NonNull EditText editRepassword,
      @NonNull ProgressBar progress, @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonPasswordVisibility = buttonPasswordVisibility;
    this.buttonReg = buttonReg;
    this.buttonRepasswordVisibility = buttonRepasswordVisibility;
    this.checkConfirmPolicy = checkConfirmPolicy;
    this.checkUsePhone = checkUsePhone;
    this.editEmail = editEmail;
    this.editFirstname = editFirstname;
    this.editLastname = editLastname;
    this.editLogin = editLogin;
    this.editMiddlename = editMiddlename;
    this.editPassword = editPassword;
    this.editPhone = editPhone;
    this.editRepassword = editRepassword;
    this.progress = progress;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the fragment_reg root itself;
    // with attachToParent true the root is added to the parent by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_reg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegBinding bind(@NonNull View rootView) {
    int id;
    // Sixteen lookups share one exit: whichever returns null first breaks out with id still naming
    // it, so for a form missing only edit_phone, twelve lookups succeed and the message names
    // edit_phone.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // The button_password_visibility ID is also used in fragment_page_auth_login; lookups only
      // search below this root, so the two layouts do not clash.
      id = R.id.button_password_visibility;
      ImageView buttonPasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (buttonPasswordVisibility == null) {
        break missingId;
      }

      id = R.id.button_reg;
      Button buttonReg = ViewBindings.findChildViewById(rootView, id);
      if (buttonReg == null) {
        break missingId;
      }

      id = R.id.button_repassword_visibility;
      ImageView buttonRepasswordVisibility = ViewBindings.findChildViewById(rootView, id);
      if (buttonRepasswordVisibility == null) {
        break missingId;
      }

      id = R.id.check_confirm_policy;
      CheckBox checkConfirmPolicy = ViewBindings.findChildViewById(rootView, id);
      if (checkConfirmPolicy == null) {
        break missingId;
      }

      id = R.id.check_use_phone;
      CheckBox checkUsePhone = ViewBindings.findChildViewById(rootView, id);
      if (checkUsePhone == null) {
        break missingId;
      }

      id = R.id.edit_email;
      EditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_firstname;
      EditText editFirstname = ViewBindings.findChildViewById(rootView, id);
      if (editFirstname == null) {
        break missingId;
      }

      id = R.id.edit_lastname;
      EditText editLastname = ViewBindings.findChildViewById(rootView, id);
      if (editLastname == null) {
        break missingId;
      }

      id = R.id.edit_login;
      EditText editLogin = ViewBindings.findChildViewById(rootView, id);
      if (editLogin == null) {
        break missingId;
      }

      id = R.id.edit_middlename;
      EditText editMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (editMiddlename == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = ViewBindings.findChildViewById(rootView, id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_repassword;
      EditText editRepassword = ViewBindings.findChildViewById(rootView, id);
      if (editRepassword == null) {
        break missingId;
      }

      // The progress ID is likewise shared with other layouts such as fragment_login; this lookup
      // still only searches below this root.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes last, so a wrong root type is reported only after all
      // sixteen children were found.
      return new FragmentRegBinding((FrameLayout) rootView, buttonCancel, buttonPasswordVisibility,
          buttonReg, buttonRepasswordVisibility, checkConfirmPolicy, checkUsePhone, editEmail,
          editFirstname, editLastname, editLogin, editMiddlename, editPassword, editPhone,
          editRepassword, progress, scroll);
    }
    // If the form lacks several views, only the first in lookup order is named; fixing that one
    // and running again reveals the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
