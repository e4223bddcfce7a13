/*
 * Binds the red packet message layout, whose root is itself a CustomMyRedPacketMessageView, so
 * there are no children to look up. inflate loads custom_sb_view_my_red_packet_message, optionally
 * attaches it to a parent, and passes it to bind, which casts the root and stores it as both
 * rootView and myMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.redpacket.CustomMyRedPacketMessageView;

public final class CustomSbViewMyRedPacketMessageBinding implements ViewBinding {
  @NonNull
  private final CustomMyRedPacketMessageView rootView;

  @NonNull
  public final CustomMyRedPacketMessageView myMessageView;

  private CustomSbViewMyRedPacketMessageBinding(@NonNull CustomMyRedPacketMessageView rootView,
      @NonNull CustomMyRedPacketMessageView myMessageView) {
    this.rootView = rootView;
    this.myMessageView = myMessageView;
  }

  @Override
  @NonNull
  public CustomMyRedPacketMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and addView is done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.custom_sb_view_my_red_packet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException labelled rootView if a null gets past the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // getRoot() and myMessageView return the same object. A root of any other type throws
    // ClassCastException here.
    CustomMyRedPacketMessageView myMessageView = (CustomMyRedPacketMessageView) rootView;

    return new CustomSbViewMyRedPacketMessageBinding((CustomMyRedPacketMessageView) rootView, myMessageView);
  }
}
