/*
 * Binds group_minimalist_profile_settings_item_layout, which has a FrameLayout root and one
 * MinimalistLineControllerView at R.id.line_controller_view. inflate inflates the layout, attaches
 * it to parent only on request, and passes the root to bind. bind looks up that single child,
 * throws a NullPointerException carrying the id's resource name if it is absent, and otherwise
 * wraps the root and child in a new instance.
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

public final class GroupMinimalistProfileSettingsItemLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MinimalistLineControllerView lineControllerView;

  private GroupMinimalistProfileSettingsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MinimalistLineControllerView lineControllerView) {
    this.rootView = rootView;
    this.lineControllerView = lineControllerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupMinimalistProfileSettingsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupMinimalistProfileSettingsItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater hands back the item root itself, and parent, if any,
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.group_minimalist_profile_settings_item_layout, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMinimalistProfileSettingsItemLayoutBinding bind(@NonNull View rootView) {
    // R.id.line_controller_view is also bound by GroupProfileSettingsItemLayoutBinding as a
    // LineControllerView. Here the assignment expects a MinimalistLineControllerView, so a view of
    // another class at this id throws ClassCastException.
    int id = R.id.line_controller_view;
    MinimalistLineControllerView lineControllerView = ViewBindings.findChildViewById(rootView, id);
    if (lineControllerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout for this cast to succeed.
    return new GroupMinimalistProfileSettingsItemLayoutBinding((FrameLayout) rootView,
        lineControllerView);
  }
}
