/*
 * Binds the custom_sb_view_visitor_tips_message layout, whose root element is a
 * CustomTipsVisitorMessageView. bind stores that one view as both rootView and tipsMessageView, so
 * the binding holds no other children. inflate builds the layout and hands it to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomTipsVisitorMessageView;

public final class CustomSbViewVisitorTipsMessageBinding implements ViewBinding {
  @NonNull
  private final CustomTipsVisitorMessageView rootView;

  /**
   * Identical to rootView; published under this name for callers.
   */
  @NonNull
  public final CustomTipsVisitorMessageView tipsMessageView;

  private CustomSbViewVisitorTipsMessageBinding(@NonNull CustomTipsVisitorMessageView rootView,
      @NonNull CustomTipsVisitorMessageView tipsMessageView) {
    this.rootView = rootView;
    this.tipsMessageView = tipsMessageView;
  }

  @Override
  @NonNull
  public CustomTipsVisitorMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewVisitorTipsMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates the view with no parent, so it gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewVisitorTipsMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.custom_sb_view_visitor_tips_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewVisitorTipsMessageBinding bind(@NonNull View rootView) {
    // Null is reported as NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CustomTipsVisitorMessageView.
    CustomTipsVisitorMessageView tipsMessageView = (CustomTipsVisitorMessageView) rootView;

    return new CustomSbViewVisitorTipsMessageBinding((CustomTipsVisitorMessageView) rootView, tipsMessageView
    );
  }
}
