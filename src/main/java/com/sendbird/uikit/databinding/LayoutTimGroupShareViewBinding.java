/*
 * Wraps the layout_tim_group_share_view layout, whose single element is its root, a
 * GroupShareInfoView. There are no child lookups: bind casts the root, and both the private root
 * and the public groupShareView field refer to that one view.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnotro.im.view.GroupShareInfoView;
import com.sendbird.uikit.R;

public final class LayoutTimGroupShareViewBinding implements ViewBinding {
  @NonNull
  private final GroupShareInfoView rootView;

  @NonNull
  public final GroupShareInfoView groupShareView;

  private LayoutTimGroupShareViewBinding(@NonNull GroupShareInfoView rootView,
      @NonNull GroupShareInfoView groupShareView) {
    this.rootView = rootView;
    this.groupShareView = groupShareView;
  }

  @Override
  @NonNull
  public GroupShareInfoView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimGroupShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimGroupShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below. If attachToParent is true and parent is null, the call
    // fails there.
    View root = inflater.inflate(R.layout.layout_tim_group_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimGroupShareViewBinding bind(@NonNull View rootView) {
    // A null root fails with the message rootView before reaching the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a GroupShareInfoView.
    GroupShareInfoView groupShareView = (GroupShareInfoView) rootView;

    return new LayoutTimGroupShareViewBinding((GroupShareInfoView) rootView, groupShareView);
  }
}
