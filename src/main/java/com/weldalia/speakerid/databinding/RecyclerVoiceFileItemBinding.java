/*
 * Binds one voice-file row from recycler_voice_file_item: the check and play image buttons, the
 * name, date and duration text fields, and the root layout. inflate creates the view tree and
 * passes it to bind. bind looks up the five children in a fixed order and stops at the first
 * missing one with a NullPointerException that names its id.
 */
package com.weldalia.speakerid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldalia.speakerid.R;

public final class RecyclerVoiceFileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonCheck;

  @NonNull
  public final ImageView buttonPlay;

  @NonNull
  public final LinearLayout layoutHead;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDuration;

  @NonNull
  public final TextView textName;

  private RecyclerVoiceFileItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCheck, @NonNull ImageView buttonPlay,
      @NonNull LinearLayout layoutHead, @NonNull TextView textDate,
      @NonNull TextView textDuration, @NonNull TextView textName) {
    this.rootView = rootView;
    this.buttonCheck = buttonCheck;
    this.buttonPlay = buttonPlay;
    this.layoutHead = layoutHead;
    this.textDate = textDate;
    this.textDuration = textDuration;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerVoiceFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerVoiceFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so passing true for attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_voice_file_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerVoiceFileItemBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported.
    int id;
    // Lookups run in the order button_check, button_play, text_date, text_duration, text_name. If
    // text_date and text_name were both missing, only text_date would be reported, because the
    // first null ends the block.
    missingId: {
      id = R.id.button_check;
      ImageView buttonCheck = ViewBindings.findChildViewById(rootView, id);
      if (buttonCheck == null) {
        break missingId;
      }

      id = R.id.button_play;
      ImageView buttonPlay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlay == null) {
        break missingId;
      }

      // layoutHead is the root itself, not a child, so a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutHead = (LinearLayout) rootView;

      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_duration;
      TextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. rootView and layoutHead refer to the same
      // view.
      return new RecyclerVoiceFileItemBinding((LinearLayout) rootView, buttonCheck, buttonPlay,
          layoutHead, textDate, textDuration, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
