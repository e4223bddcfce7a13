/*
 * Holds typed references to the views of adapter_red_packet_share_target_medial_sel: a
 * LinearLayout root with the image ivImage and the name TextView tvName. inflate builds the views
 * and calls bind, and bind can be used alone on a tree built elsewhere. bind looks up both
 * children first and throws on the first one missing, so a binding is never built with a null
 * field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class AdapterRedPacketShareTargetMedialSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvName;

  /**
   * Private; bind is the only caller and passes children it has already null-checked.
   */
  private AdapterRedPacketShareTargetMedialSelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketShareTargetMedialSelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketShareTargetMedialSelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching is done by hand afterwards, and it
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.adapter_red_packet_share_target_medial_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketShareTargetMedialSelBinding bind(@NonNull View rootView) {
    int id;
    // ivImage is checked before tvName, so if both are absent the message names R.id.ivImage,
    // because id still holds that value at the break.
    missingId: {
      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new AdapterRedPacketShareTargetMedialSelBinding((LinearLayout) rootView, ivImage,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
