/*
 * Binds a layout whose root is itself a CustomSwapRecordOtherMessageView. inflate builds that view
 * and bind casts it, looking up no children. One object is exposed twice, through getRoot() and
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
import com.sendbird.uikit.internal.ui.messages.trade.CustomSwapRecordOtherMessageView;

public final class CustomSbViewOtherSwapRecordMessageBinding implements ViewBinding {
  @NonNull
  private final CustomSwapRecordOtherMessageView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final CustomSwapRecordOtherMessageView swapRecordMessageView;

  private CustomSbViewOtherSwapRecordMessageBinding(
      @NonNull CustomSwapRecordOtherMessageView rootView,
      @NonNull CustomSwapRecordOtherMessageView swapRecordMessageView) {
    this.rootView = rootView;
    this.swapRecordMessageView = swapRecordMessageView;
  }

  @Override
  @NonNull
  public CustomSwapRecordOtherMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherSwapRecordMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the caller must add the returned view to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherSwapRecordMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. parent only supplies layout params, and attaching is
    // done by addView.
    View root = inflater.inflate(R.layout.custom_sb_view_other_swap_record_message, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewOtherSwapRecordMessageBinding bind(@NonNull View rootView) {
    // The annotation does not block null at runtime. Without this check, the cast below would pass
    // on null and produce a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is a different view type.
    CustomSwapRecordOtherMessageView swapRecordMessageView = (CustomSwapRecordOtherMessageView)
        rootView;

    return new CustomSbViewOtherSwapRecordMessageBinding((CustomSwapRecordOtherMessageView) rootView,
        swapRecordMessageView);
  }
}
