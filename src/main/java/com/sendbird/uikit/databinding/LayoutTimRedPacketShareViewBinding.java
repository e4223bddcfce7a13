/*
 * Wraps the layout_tim_red_packet_share_view layout, whose root is a RedPacketShareInfoView. bind
 * does no child lookups: it casts the given root, so the private root and the public
 * redPacketShareView field point to the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnotro.im.view.RedPacketShareInfoView;
import com.sendbird.uikit.R;

public final class LayoutTimRedPacketShareViewBinding implements ViewBinding {
  @NonNull
  private final RedPacketShareInfoView rootView;

  @NonNull
  public final RedPacketShareInfoView redPacketShareView;

  private LayoutTimRedPacketShareViewBinding(@NonNull RedPacketShareInfoView rootView,
      @NonNull RedPacketShareInfoView redPacketShareView) {
    this.rootView = rootView;
    this.redPacketShareView = redPacketShareView;
  }

  @Override
  @NonNull
  public RedPacketShareInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimRedPacketShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimRedPacketShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView below attaches
    // the root and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tim_red_packet_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimRedPacketShareViewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is any other type.
    RedPacketShareInfoView redPacketShareView = (RedPacketShareInfoView) rootView;

    return new LayoutTimRedPacketShareViewBinding((RedPacketShareInfoView) rootView, redPacketShareView);
  }
}
