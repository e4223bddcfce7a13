/*
 * Wraps the custom_sb_view_my_user_message layout, whose root view is a CustomMyUserMessageView,
 * so bind looks up no children and stores the cast root as both rootView and myUserMessage. Both
 * inflate overloads end in bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyUserMessageView;

public final class CustomSbViewMyUserMessageBinding implements ViewBinding {
  private final CustomMyUserMessageView rootView;

  public final CustomMyUserMessageView myUserMessage;

  private CustomSbViewMyUserMessageBinding(CustomMyUserMessageView rootView,
      CustomMyUserMessageView myUserMessage) {
    this.rootView = rootView;
    this.myUserMessage = myUserMessage;
  }

  @Override
  public CustomMyUserMessageView getRoot() {
    return rootView;
  }

  public static CustomSbViewMyUserMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomSbViewMyUserMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left off here so that inflate returns the layout root that bind casts.
    View root = inflater.inflate(R.layout.custom_sb_view_my_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Null is rejected explicitly because no lookup would otherwise fail; a root of another class
   * fails the cast with a ClassCastException.
   */
  public static CustomSbViewMyUserMessageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomMyUserMessageView myUserMessage = (CustomMyUserMessageView) rootView;

    return new CustomSbViewMyUserMessageBinding((CustomMyUserMessageView) rootView, myUserMessage);
  }
}
