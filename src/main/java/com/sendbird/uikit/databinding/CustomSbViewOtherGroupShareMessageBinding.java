/*
 * Binds a layout whose root is itself the exposed view, so bind casts the root once instead of
 * searching by id. inflate creates the tree and passes it to bind, and both fields end up holding
 * the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.group.CustomOtherGroupShareMessageView;

public final class CustomSbViewOtherGroupShareMessageBinding implements ViewBinding {
  @NonNull
  private final CustomOtherGroupShareMessageView rootView;

  /**
   * Identical to rootView; both come from the same cast in bind.
   */
  @NonNull
  public final CustomOtherGroupShareMessageView otherMessageView;

  private CustomSbViewOtherGroupShareMessageBinding(
      @NonNull CustomOtherGroupShareMessageView rootView,
      @NonNull CustomOtherGroupShareMessageView otherMessageView) {
    this.rootView = rootView;
    this.otherMessageView = otherMessageView;
  }

  @Override
  @NonNull
  public CustomOtherGroupShareMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherGroupShareMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherGroupShareMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind gets the root itself; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_sb_view_other_group_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewOtherGroupShareMessageBinding bind(@NonNull View rootView) {
    // Guards at run time, since @NonNull alone does not prevent a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is a different view type.
    CustomOtherGroupShareMessageView otherMessageView = (CustomOtherGroupShareMessageView) rootView;

    return new CustomSbViewOtherGroupShareMessageBinding((CustomOtherGroupShareMessageView) rootView,
        otherMessageView);
  }
}
