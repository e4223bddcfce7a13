/*
 * Binds a layout whose root is a CustomDmMyUserMessageView, exposed as both getRoot and
 * myUserMessage. inflate creates the view detached, adds it to the parent if asked, and hands it
 * to bind.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.dm.CustomDmMyUserMessageView;

public final class CustomSbViewDmMyUserMessageBinding implements ViewBinding {
  @NonNull
  private final CustomDmMyUserMessageView rootView;

  @NonNull
  public final CustomDmMyUserMessageView myUserMessage;

  private CustomSbViewDmMyUserMessageBinding(@NonNull CustomDmMyUserMessageView rootView,
      @NonNull CustomDmMyUserMessageView myUserMessage) {
    this.rootView = rootView;
    this.myUserMessage = myUserMessage;
  }

  @Override
  @NonNull
  public CustomDmMyUserMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root; the parent still provides layout
    // params.
    View root = inflater.inflate(R.layout.custom_sb_view_dm_my_user_message, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type makes this cast throw ClassCastException.
    CustomDmMyUserMessageView myUserMessage = (CustomDmMyUserMessageView) rootView;

    return new CustomSbViewDmMyUserMessageBinding((CustomDmMyUserMessageView) rootView, myUserMessage);
  }
}
