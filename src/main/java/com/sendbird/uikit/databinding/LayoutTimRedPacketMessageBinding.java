/*
 * Wraps the layout_tim_red_packet_message layout, whose root is itself a RedPacketInfoView. bind
 * performs no id lookups; it casts the root, so the private root and the public redPacketView
 * field hold the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.tencent.im.view.RedPacketInfoView;

public final class LayoutTimRedPacketMessageBinding implements ViewBinding {
  @NonNull
  private final RedPacketInfoView rootView;

  @NonNull
  public final RedPacketInfoView redPacketView;

  private LayoutTimRedPacketMessageBinding(@NonNull RedPacketInfoView rootView,
      @NonNull RedPacketInfoView redPacketView) {
    this.rootView = rootView;
    this.redPacketView = redPacketView;
  }

  @Override
  @NonNull
  public RedPacketInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimRedPacketMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attachment is the explicit addView below.
    View root = inflater.inflate(R.layout.layout_tim_red_packet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimRedPacketMessageBinding bind(@NonNull View rootView) {
    // Rejects a null root with the message rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RedPacketInfoView.
    RedPacketInfoView redPacketView = (RedPacketInfoView) rootView;

    return new LayoutTimRedPacketMessageBinding((RedPacketInfoView) rootView, redPacketView);
  }
}
