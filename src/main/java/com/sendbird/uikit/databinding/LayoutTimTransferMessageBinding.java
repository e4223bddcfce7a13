/*
 * Wraps the layout_tim_transfer_message layout, whose root is a TransferInfoView. No child lookups
 * are done; bind casts the root, so the private root and the public transferView field hold one
 * and the same view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.tencent.im.view.TransferInfoView;

public final class LayoutTimTransferMessageBinding implements ViewBinding {
  @NonNull
  private final TransferInfoView rootView;

  @NonNull
  public final TransferInfoView transferView;

  private LayoutTimTransferMessageBinding(@NonNull TransferInfoView rootView,
      @NonNull TransferInfoView transferView) {
    this.rootView = rootView;
    this.transferView = transferView;
  }

  @Override
  @NonNull
  public TransferInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimTransferMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimTransferMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater. addView below attaches it when asked and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_tim_transfer_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimTransferMessageBinding bind(@NonNull View rootView) {
    // Fails fast with the message rootView on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other view type throws ClassCastException here.
    TransferInfoView transferView = (TransferInfoView) rootView;

    return new LayoutTimTransferMessageBinding((TransferInfoView) rootView, transferView);
  }
}
