/*
 * Binds group_minimalist_profile_bottom_item_layout, which has a FrameLayout root holding one
 * MinimalistLineControllerView at R.id.item_view. inflate builds the tree and delegates to bind.
 * bind throws a NullPointerException naming item_view if that child is absent, and otherwise casts
 * the root to FrameLayout and wraps both views.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupMinimalistProfileBottomItemLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MinimalistLineControllerView itemView;

  private GroupMinimalistProfileBottomItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MinimalistLineControllerView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMinimalistProfileBottomItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMinimalistProfileBottomItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root; its layout params come
    // from parent when one is given.
    View root = inflater.inflate(R.layout.group_minimalist_profile_bottom_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMinimalistProfileBottomItemLayoutBinding bind(@NonNull View rootView) {
    // GroupProfileBottomItemLayoutBinding uses the same R.id.item_view for a TextView. The search
    // covers only this rootView, so the two layouts do not clash, but the view found here must be
    // a MinimalistLineControllerView.
    int id = R.id.item_view;
    MinimalistLineControllerView itemView = ViewBindings.findChildViewById(rootView, id);
    if (itemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new GroupMinimalistProfileBottomItemLayoutBinding((FrameLayout) rootView, itemView);
  }
}
