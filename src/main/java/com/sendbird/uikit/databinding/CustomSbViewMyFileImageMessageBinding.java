/*
 * Wraps a layout whose root is a CustomMyImageFileMessageView and exposes that single view. Both
 * inflate overloads end in bind, which casts the root and keeps it as both rootView and
 * myImageFileMessageView.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyImageFileMessageView;

public final class CustomSbViewMyFileImageMessageBinding implements ViewBinding {
  private final CustomMyImageFileMessageView rootView;

  /**
   * The same object as rootView; no child views are looked up.
   */
  public final CustomMyImageFileMessageView myImageFileMessageView;

  private CustomSbViewMyFileImageMessageBinding(CustomMyImageFileMessageView rootView,
      CustomMyImageFileMessageView myImageFileMessageView) {
    this.rootView = rootView;
    this.myImageFileMessageView = myImageFileMessageView;
  }

  @Override
  public CustomMyImageFileMessageView getRoot() {
    return rootView;
  }

  public static CustomSbViewMyFileImageMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for the root's layout parameters. Attaching is done separately
   * through addView, which requires a non-null parent when attachToParent is true.
   */
  public static CustomSbViewMyFileImageMessageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_file_image_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSbViewMyFileImageMessageBinding bind(View rootView) {
    // Needed because casting null succeeds; without this check, null would slip through into both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    CustomMyImageFileMessageView myImageFileMessageView = (CustomMyImageFileMessageView) rootView;

    return new CustomSbViewMyFileImageMessageBinding((CustomMyImageFileMessageView) rootView, myImageFileMessageView);
  }
}
