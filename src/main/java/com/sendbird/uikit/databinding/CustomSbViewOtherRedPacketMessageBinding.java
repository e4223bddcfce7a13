/*
 * Binds a layout whose root is itself a CustomOtherRedPacketMessageView. inflate builds the view
 * and bind casts the root without looking up any child. The binding exposes that one object twice,
 * through getRoot() and otherMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.redpacket.CustomOtherRedPacketMessageView;

public final class CustomSbViewOtherRedPacketMessageBinding implements ViewBinding {
  @NonNull
  private final CustomOtherRedPacketMessageView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final CustomOtherRedPacketMessageView otherMessageView;

  private CustomSbViewOtherRedPacketMessageBinding(
      @NonNull CustomOtherRedPacketMessageView rootView,
      @NonNull CustomOtherRedPacketMessageView otherMessageView) {
    this.rootView = rootView;
    this.otherMessageView = otherMessageView;
  }

  @Override
  @NonNull
  public CustomOtherRedPacketMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherRedPacketMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_sb_view_other_red_packet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketMessageBinding bind(@NonNull View rootView) {
    // The annotation does not block null at runtime. Without this check, the cast below would
    // accept null and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is a different view type.
    CustomOtherRedPacketMessageView otherMessageView = (CustomOtherRedPacketMessageView) rootView;

    return new CustomSbViewOtherRedPacketMessageBinding((CustomOtherRedPacketMessageView) rootView,
        otherMessageView);
  }
}
