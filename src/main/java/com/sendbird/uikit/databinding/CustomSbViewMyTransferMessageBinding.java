/*
 * Wraps the custom_sb_view_my_transfer_message layout, whose root is itself a
 * CustomMyTransferMessageView, so binding needs no child lookups. bind only casts the root and
 * stores it in both rootView and myMessageView, and the inflate overloads create that root and
 * pass it to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.transfer.CustomMyTransferMessageView;

public final class CustomSbViewMyTransferMessageBinding implements ViewBinding {
  private final CustomMyTransferMessageView rootView;

  public final CustomMyTransferMessageView myMessageView;

  private CustomSbViewMyTransferMessageBinding(CustomMyTransferMessageView rootView,
      CustomMyTransferMessageView myMessageView) {
    this.rootView = rootView;
    this.myMessageView = myMessageView;
  }

  @Override
  public CustomMyTransferMessageView getRoot() {
    return rootView;
  }

  public static CustomSbViewMyTransferMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomSbViewMyTransferMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_transfer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null is checked explicitly because nothing else here would report it; a non-null root of any
   * other class fails the cast with a ClassCastException.
   */
  public static CustomSbViewMyTransferMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomMyTransferMessageView myMessageView = (CustomMyTransferMessageView) rootView;

    return new CustomSbViewMyTransferMessageBinding((CustomMyTransferMessageView) rootView, myMessageView);
  }
}
