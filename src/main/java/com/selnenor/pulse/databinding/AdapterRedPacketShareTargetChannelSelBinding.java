/*
 * Holds typed references to the views of adapter_red_packet_share_target_channel_sel: a
 * LinearLayout row with a CircleImageView avatar, a GroupAvatarView, a selection image ivSel and
 * the name TextView. inflate creates the tree and delegates to bind; bind also accepts a tree
 * built elsewhere. bind requires all four children, including both avatar views, to be present
 * before it builds an instance.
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
import com.selnenor.pulse.ui.view.GroupAvatarView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AdapterRedPacketShareTargetChannelSelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final GroupAvatarView ivGroupAvatar;

  @NonNull
  public final AppCompatImageView ivSel;

  @NonNull
  public final TextView tvName;

  /**
   * Reached only through bind, once all four lookups have succeeded.
   */
  private AdapterRedPacketShareTargetChannelSelBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull GroupAvatarView ivGroupAvatar,
      @NonNull AppCompatImageView ivSel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivGroupAvatar = ivGroupAvatar;
    this.ivSel = ivSel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRedPacketShareTargetChannelSelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRedPacketShareTargetChannelSelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but not attached. It is added only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_red_packet_share_target_channel_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRedPacketShareTargetChannelSelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ivAvatar, ivGroupAvatar, ivSel, tvName, and the first null one breaks out with
    // id naming it. For example, a layout lacking ivGroupAvatar reports R.id.ivGroupAvatar even if
    // ivSel is also missing.
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGroupAvatar;
      // Assigning to GroupAvatarView means a view with this id but a different class throws
      // ClassCastException here.
      GroupAvatarView ivGroupAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupAvatar == null) {
        break missingId;
      }

      id = R.id.ivSel;
      AppCompatImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // some other type.
      return new AdapterRedPacketShareTargetChannelSelBinding((LinearLayout) rootView, ivAvatar,
          ivGroupAvatar, ivSel, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
