/*
 * Binds group_profile_settings_item_layout, which has a FrameLayout root holding one
 * LineControllerView at R.id.line_controller_view. inflate inflates the layout, attaches it to
 * parent only when asked, and delegates to bind. bind resolves the single child or throws a
 * NullPointerException with the id's resource name, and then wraps the root and child.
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

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class GroupProfileSettingsItemLayoutBinding implements ViewBinding{
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LineControllerView lineControllerView;

  private GroupProfileSettingsItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LineControllerView lineControllerView) {
    this.rootView = rootView;
    this.lineControllerView = lineControllerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root rather than parent; parent only informs
    // the layout params.
    View root = inflater.inflate(R.layout.group_profile_settings_item_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupProfileSettingsItemLayoutBinding bind(@NonNull View rootView) {
    // The same id is bound as a MinimalistLineControllerView in another binding; here the view
    // must be a LineControllerView or the assignment throws ClassCastException.
    int id = R.id.line_controller_view;
    LineControllerView lineControllerView = ViewBindings.findChildViewById(rootView, id);
    if (lineControllerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException unless the layout root is a FrameLayout.
    return new GroupProfileSettingsItemLayoutBinding((FrameLayout) rootView, lineControllerView);
  }
}
