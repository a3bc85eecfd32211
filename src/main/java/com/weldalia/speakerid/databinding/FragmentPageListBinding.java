/*
 * Binds the fragment_page_list layout, a FrameLayout root with three image buttons for delete,
 * select-all and selection state, a progress bar, a recycler list and a duration text. bind
 * resolves the six children in the order the fields are declared and builds the binding in a
 * single constructor call once all of them exist. Any absent child stops the search and the
 * exception names it, so no caller receives a binding with null fields.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

/** Holds the views of the fragment_page_list layout. */
public final class FragmentPageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonSelectAll;

  @NonNull
  public final ImageView buttonSelectionState;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDuration;

  /**
   * Takes the root and all six children already resolved by bind; the constructor is private, so
   * that path, with its checks, is the only way to get an instance.
   */
  private FragmentPageListBinding(@NonNull FrameLayout rootView, @NonNull ImageView buttonDelete,
      @NonNull ImageView buttonSelectAll, @NonNull ImageView buttonSelectionState,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycler,
      @NonNull TextView textDuration) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonSelectAll = buttonSelectAll;
    this.buttonSelectionState = buttonSelectionState;
    this.progress = progress;
    this.recycler = recycler;
    this.textDuration = textDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root gets no layout params from a parent and
    // stands alone until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageListBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if button_delete and button_select_all are found but button_selection_state is
    // not, the third break leaves id set to button_selection_state and the remaining three lookups
    // never run.
    missingId: {
      id = R.id.button_delete;
      ImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_select_all;
      ImageView buttonSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectAll == null) {
        break missingId;
      }

      id = R.id.button_selection_state;
      ImageView buttonSelectionState = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectionState == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      return new FragmentPageListBinding((FrameLayout) rootView, buttonDelete, buttonSelectAll,
          buttonSelectionState, progress, recycler, textDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
