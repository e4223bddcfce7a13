/*
 * Binds a layout of two ImageViews, a HorizontalProgressBar and a TextView into fields for
 * callers. inflate requires a parent, adds the layout under it and binds against that parent. bind
 * can also be called directly on any view that already contains the four ids. Any missing id stops
 * binding with a NullPointerException naming the resource.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.HorizontalProgressBar;

import androidx.viewbinding.ViewBindings;

public final class ViewPlayerControllerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivPlayState;

  @NonNull
  public final ImageView ivPlayVoice;

  /**
   * This is a custom view type, and bind checks only the id and relies on the assignment cast. A
   * view of another class under this id would throw ClassCastException.
   */
  @NonNull
  public final HorizontalProgressBar playProgress;

  @NonNull
  public final TextView tvPlayDuration;

  private ViewPlayerControllerBinding(@NonNull View rootView, @NonNull ImageView ivPlayState,
      @NonNull ImageView ivPlayVoice, @NonNull HorizontalProgressBar playProgress,
      @NonNull TextView tvPlayDuration) {
    this.rootView = rootView;
    this.ivPlayState = ivPlayState;
    this.ivPlayVoice = ivPlayVoice;
    this.playProgress = playProgress;
    this.tvPlayDuration = tvPlayDuration;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is used both as the inflate target and as the root that bind searches, so a null
    // parent is rejected before either step.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_player_controller, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPlayerControllerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order fixes which id the error names. With ivPlayVoice and tvPlayDuration both
      // absent, the message names ivPlayVoice.
      id = R.id.ivPlayState;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      id = R.id.ivPlayVoice;
      ImageView ivPlayVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVoice == null) {
        break missingId;
      }

      id = R.id.playProgress;
      HorizontalProgressBar playProgress = ViewBindings.findChildViewById(rootView, id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.tvPlayDuration;
      TextView tvPlayDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayDuration == null) {
        break missingId;
      }

      return new ViewPlayerControllerBinding(rootView, ivPlayState, ivPlayVoice, playProgress,
          tvPlayDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
