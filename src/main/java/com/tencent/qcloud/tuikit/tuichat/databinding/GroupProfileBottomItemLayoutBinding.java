/*
 * Binds group_profile_bottom_item_layout, which has a FrameLayout root and a single TextView at
 * R.id.item_view. inflate inflates the layout, optionally appends it to parent, and calls bind.
 * bind looks up that TextView and throws a NullPointerException naming item_view when it is
 * missing, so an instance always holds a non-null itemView.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupProfileBottomItemLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemView;

  private GroupProfileBottomItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProfileBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProfileBottomItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.group_profile_bottom_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProfileBottomItemLayoutBinding bind(@NonNull View rootView) {
    // The lookup is limited to descendants of rootView and accepts any TextView subclass at
    // item_view.
    int id = R.id.item_view;
    TextView itemView = ViewBindings.findChildViewById(rootView, id);
    if (itemView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout root to be a FrameLayout.
    return new GroupProfileBottomItemLayoutBinding((FrameLayout) rootView, itemView);
  }
}
