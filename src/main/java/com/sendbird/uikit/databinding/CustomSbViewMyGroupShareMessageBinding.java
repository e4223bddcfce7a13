/*
 * Wraps a layout whose root is a CustomMyGroupShareMessageView and exposes only that view. inflate
 * and bind end the same way, with the root cast once and stored as both rootView and
 * myMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.group.CustomMyGroupShareMessageView;

public final class CustomSbViewMyGroupShareMessageBinding implements ViewBinding {
  private final CustomMyGroupShareMessageView rootView;

  /**
   * Refers to the same object as rootView.
   */
  public final CustomMyGroupShareMessageView myMessageView;

  private CustomSbViewMyGroupShareMessageBinding(CustomMyGroupShareMessageView rootView,
      CustomMyGroupShareMessageView myMessageView) {
    this.rootView = rootView;
    this.myMessageView = myMessageView;
  }

  @Override
  public CustomMyGroupShareMessageView getRoot() {
    return rootView;
  }

  public static CustomSbViewMyGroupShareMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout parameters during inflation. Attaching is a
   * separate addView, so parent must be non-null if attachToParent is true.
   */
  public static CustomSbViewMyGroupShareMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_group_share_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSbViewMyGroupShareMessageBinding bind(View rootView) {
    // A null root would otherwise pass the cast unnoticed, so it is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomMyGroupShareMessageView myMessageView = (CustomMyGroupShareMessageView) rootView;

    return new CustomSbViewMyGroupShareMessageBinding((CustomMyGroupShareMessageView) rootView, myMessageView);
  }
}
