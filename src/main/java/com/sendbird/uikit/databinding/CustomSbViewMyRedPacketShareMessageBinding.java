/*
 * Binds the red packet share message layout, whose root is itself a
 * CustomMyRedPacketShareMessageView, so no children are looked up. inflate loads
 * custom_sb_view_my_red_packet_share_message, optionally adds it to a parent, and passes it to
 * bind, which casts the root and keeps it as both rootView and myMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.redpacket.CustomMyRedPacketShareMessageView;

public final class CustomSbViewMyRedPacketShareMessageBinding implements ViewBinding {
  @NonNull
  private final CustomMyRedPacketShareMessageView rootView;

  @NonNull
  public final CustomMyRedPacketShareMessageView myMessageView;

  private CustomSbViewMyRedPacketShareMessageBinding(
      @NonNull CustomMyRedPacketShareMessageView rootView,
      @NonNull CustomMyRedPacketShareMessageView myMessageView) {
    this.rootView = rootView;
    this.myMessageView = myMessageView;
  }

  @Override
  @NonNull
  public CustomMyRedPacketShareMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and addView runs afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_sb_view_my_red_packet_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageBinding bind(@NonNull View rootView) {
    // This gives a NullPointerException labelled rootView when null is passed despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // myMessageView and getRoot() are one instance. A root of another type fails here with
    // ClassCastException.
    CustomMyRedPacketShareMessageView myMessageView = (CustomMyRedPacketShareMessageView) rootView;

    return new CustomSbViewMyRedPacketShareMessageBinding((CustomMyRedPacketShareMessageView) rootView, myMessageView);
  }
}
