/*
 * Binds the swap record layout, whose root is itself a CustomSwapRecordMineMessageView, so there
 * is nothing to look up. inflate loads custom_sb_view_my_swap_record_message, optionally adds it
 * to a parent, and passes it to bind, which casts the root and keeps it as both rootView and
 * swapRecordMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.trade.CustomSwapRecordMineMessageView;

public final class CustomSbViewMySwapRecordMessageBinding implements ViewBinding {
  @NonNull
  private final CustomSwapRecordMineMessageView rootView;

  @NonNull
  public final CustomSwapRecordMineMessageView swapRecordMessageView;

  private CustomSbViewMySwapRecordMessageBinding(@NonNull CustomSwapRecordMineMessageView rootView,
      @NonNull CustomSwapRecordMineMessageView swapRecordMessageView) {
    this.rootView = rootView;
    this.swapRecordMessageView = swapRecordMessageView;
  }

  @Override
  @NonNull
  public CustomSwapRecordMineMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMySwapRecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMySwapRecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false and addView follows, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_sb_view_my_swap_record_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMySwapRecordMessageBinding bind(@NonNull View rootView) {
    // This check gives a NullPointerException labelled rootView if null is passed despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // swapRecordMessageView and getRoot() return the same instance. A root of any other type
    // throws ClassCastException here.
    CustomSwapRecordMineMessageView swapRecordMessageView = (CustomSwapRecordMineMessageView) rootView;

    return new CustomSbViewMySwapRecordMessageBinding((CustomSwapRecordMineMessageView) rootView,
        swapRecordMessageView);
  }
}
