/*
 * Binds the custom_sb_view_visitor_my_user_message layout, whose root element is a
 * CustomMyVisitorUserMessageView. With no child lookups, myUserMessage and rootView are the same
 * object. Both inflate overloads funnel into bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.visitor.view.CustomMyVisitorUserMessageView;

public final class CustomSbViewVisitorMyUserMessageBinding implements ViewBinding {
  @NonNull
  private final CustomMyVisitorUserMessageView rootView;

  /**
   * The root view itself, exposed under this name; getRoot returns the identical instance.
   */
  @NonNull
  public final CustomMyVisitorUserMessageView myUserMessage;

  private CustomSbViewVisitorMyUserMessageBinding(
      @NonNull CustomMyVisitorUserMessageView rootView,
      @NonNull CustomMyVisitorUserMessageView myUserMessage) {
    this.rootView = rootView;
    this.myUserMessage = myUserMessage;
  }

  @Override
  @NonNull
  public CustomMyVisitorUserMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewVisitorMyUserMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewVisitorMyUserMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment is done explicitly below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_sb_view_visitor_my_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewVisitorMyUserMessageBinding bind(@NonNull View rootView) {
    // Null input is rejected up front with the message "rootView", before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    CustomMyVisitorUserMessageView myUserMessage = (CustomMyVisitorUserMessageView) rootView;

    return new CustomSbViewVisitorMyUserMessageBinding((CustomMyVisitorUserMessageView) rootView, myUserMessage
    );
  }
}
