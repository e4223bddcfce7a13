/*
 * Binds the adapter_social_cast_tipped_info layout, a LinearLayout root with one image and three
 * text views, to typed public fields. inflate creates the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order and either returns a binding with every field set or
 * throws a NullPointerException naming the first id it could not find. getRoot returns the root
 * passed to bind.
 */
package com.selnenor.pulse.databinding;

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

import com.selnenor.pulse.R;

public final class AdapterSocialCastTippedInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTippedPoints;

  private AdapterSocialCastTippedInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView tvName, @NonNull TextView tvTime,
      @NonNull TextView tvTippedPoints) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTippedPoints = tvTippedPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSocialCastTippedInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor sized by a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSocialCastTippedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind needs. Attaching
    // is a separate addView step, which fails on a null parent.
    View root = inflater.inflate(R.layout.adapter_social_cast_tipped_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSocialCastTippedInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so after a break it names the failing view. For example, if
    // avatar and tv_name are found but tv_time is not, the message names tv_time even when
    // tv_tipped_points is also missing.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tipped_points;
      TextView tvTippedPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTippedPoints == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout ends in
      // ClassCastException.
      return new AdapterSocialCastTippedInfoBinding((LinearLayout) rootView, avatar, tvName, tvTime,
          tvTippedPoints);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
