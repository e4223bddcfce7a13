/*
 * Wraps a layout whose root is the single bound view, so bind skips id lookups and only casts the
 * root. Both factories lead to bind, which stores that one cast in both fields.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomOtherImageFileMessageView;

public final class CustomSbViewOtherFileImageMessageBinding implements ViewBinding {
  @NonNull
  private final CustomOtherImageFileMessageView rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final CustomOtherImageFileMessageView otherImageFileMessageView;

  private CustomSbViewOtherFileImageMessageBinding(
      @NonNull CustomOtherImageFileMessageView rootView,
      @NonNull CustomOtherImageFileMessageView otherImageFileMessageView) {
    this.rootView = rootView;
    this.otherImageFileMessageView = otherImageFileMessageView;
  }

  @Override
  @NonNull
  public CustomOtherImageFileMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherFileImageMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherFileImageMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the inflated root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.custom_sb_view_other_file_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewOtherFileImageMessageBinding bind(@NonNull View rootView) {
    // Run-time guard, since the @NonNull annotation does not reject a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException here.
    CustomOtherImageFileMessageView otherImageFileMessageView = (CustomOtherImageFileMessageView) rootView;

    return new CustomSbViewOtherFileImageMessageBinding((CustomOtherImageFileMessageView) rootView,
        otherImageFileMessageView);
  }
}
