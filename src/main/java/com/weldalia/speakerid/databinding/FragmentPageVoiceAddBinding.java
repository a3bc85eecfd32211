/*
 * Binds the fragment_page_voice_add layout: an add button, play and voice image buttons, a
 * progress bar and a warning text under a FrameLayout root. inflate creates the views from the
 * resource, and bind fetches the five children by ID in order, so the caller can use the public
 * fields right away. A layout that lacks any of the five IDs makes bind throw, naming the first
 * one that is absent.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

/** Holds the views of the fragment_page_voice_add layout. */
public final class FragmentPageVoiceAddBinding implements ViewBinding {
  /**
   * The top node of the view tree, returned by getRoot and the target of the cast in bind; the
   * child fields all sit somewhere beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button buttonAdd;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final ImageView buttonVoice;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textWarning;

  private FragmentPageVoiceAddBinding(@NonNull FrameLayout rootView, @NonNull Button buttonAdd,
      @NonNull ImageView buttonPlay, @NonNull ImageView buttonVoice, @NonNull ProgressBar progress,
      @NonNull TextView textWarning) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.buttonPlay = buttonPlay;
    this.buttonVoice = buttonVoice;
    this.progress = progress;
    this.textWarning = textWarning;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageVoiceAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageVoiceAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_page_voice_add, parent, false);
    // Added only after inflation with attachToRoot false, which keeps the inflated layout root as
    // the value passed to bind; passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageVoiceAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_add;
      Button buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_voice;
      ImageView buttonVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonVoice == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.text_warning;
      TextView textWarning = ViewBindings.findChildViewById(rootView, id);
      if (textWarning == null) {
        break missingId;
      }

      return new FragmentPageVoiceAddBinding((FrameLayout) rootView, buttonAdd, buttonPlay,
          buttonVoice, progress, textWarning);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null, and the
    // thrown exception carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
