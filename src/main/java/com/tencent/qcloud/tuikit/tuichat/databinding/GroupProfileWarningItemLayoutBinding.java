/*
 * Binds group_profile_warning_item_layout, which has a FrameLayout root and one TextView at
 * R.id.item_button. inflate inflates the layout, appends it to parent when requested, and calls
 * bind. bind finds that TextView or throws a NullPointerException naming item_button, so every
 * instance holds a non-null itemButton.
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

public final class GroupProfileWarningItemLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemButton;

  private GroupProfileWarningItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProfileWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProfileWarningItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root; parent, if present, only
    // sets up layout params.
    View root = inflater.inflate(R.layout.group_profile_warning_item_layout, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProfileWarningItemLayoutBinding bind(@NonNull View rootView) {
    // Only descendants of rootView are searched, and any TextView subclass at item_button is
    // accepted.
    int id = R.id.item_button;
    TextView itemButton = ViewBindings.findChildViewById(rootView, id);
    if (itemButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a FrameLayout for this cast.
    return new GroupProfileWarningItemLayoutBinding((FrameLayout) rootView, itemButton);
  }
}
