/*
 * Binds a layout whose root is itself a CustomOtherRedPacketShareMessageView. inflate builds the
 * view and bind only casts the root, looking up no children. The same object is exposed both by
 * getRoot() and by otherMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.redpacket.CustomOtherRedPacketShareMessageView;

public final class CustomSbViewOtherRedPacketShareMessageBinding implements ViewBinding {
  @NonNull
  private final CustomOtherRedPacketShareMessageView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final CustomOtherRedPacketShareMessageView otherMessageView;

  private CustomSbViewOtherRedPacketShareMessageBinding(
      @NonNull CustomOtherRedPacketShareMessageView rootView,
      @NonNull CustomOtherRedPacketShareMessageView otherMessageView) {
    this.rootView = rootView;
    this.otherMessageView = otherMessageView;
  }

  @Override
  @NonNull
  public CustomOtherRedPacketShareMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only shapes the root's layout params, and
    // attaching is done by addView.
    View root = inflater.inflate(R.layout.custom_sb_view_other_red_packet_share_message, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageBinding bind(@NonNull View rootView) {
    // Catches a null root at runtime, since the annotation does not. Otherwise the cast below
    // would succeed on null and yield a binding of null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not this view type.
    CustomOtherRedPacketShareMessageView otherMessageView = (CustomOtherRedPacketShareMessageView) rootView;

    return new CustomSbViewOtherRedPacketShareMessageBinding((CustomOtherRedPacketShareMessageView)
        rootView, otherMessageView);
  }
}
