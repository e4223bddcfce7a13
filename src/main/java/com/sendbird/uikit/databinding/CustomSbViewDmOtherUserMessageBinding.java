/*
 * Wraps a layout whose root is itself a CustomOtherDMUserMessageView, so the binding exposes only
 * that one view. Both inflate overloads end in bind, which casts the root and stores the same
 * object under two names.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.dm.CustomOtherDMUserMessageView;

public final class CustomSbViewDmOtherUserMessageBinding implements ViewBinding {
  private final CustomOtherDMUserMessageView rootView;

  /**
   * Same object as rootView, so callers get the root through either this field or getRoot.
   */
  public final CustomOtherDMUserMessageView otherMessageView;

  private CustomSbViewDmOtherUserMessageBinding(CustomOtherDMUserMessageView rootView,
      CustomOtherDMUserMessageView otherMessageView) {
    this.rootView = rootView;
    this.otherMessageView = otherMessageView;
  }

  @Override
  public CustomOtherDMUserMessageView getRoot() {
    return rootView;
  }

  public static CustomSbViewDmOtherUserMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout parameters suited to it, but inflation
   * itself never attaches. Attaching happens afterwards through addView, so parent must be
   * non-null whenever attachToParent is true.
   */
  public static CustomSbViewDmOtherUserMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_dm_other_user_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSbViewDmOtherUserMessageBinding bind(View rootView) {
    // Casting null would not fail, so without this check a null root would produce a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomOtherDMUserMessageView otherMessageView = (CustomOtherDMUserMessageView) rootView;

    return new CustomSbViewDmOtherUserMessageBinding((CustomOtherDMUserMessageView) rootView, otherMessageView);
  }
}
