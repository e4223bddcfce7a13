/*
 * Binds the avatar, group name and join text views of layout_group_share_info. The inflate
 * overload adds the layout's content straight into the given parent and then binds that parent, so
 * the parent itself becomes the binding root and is what getRoot returns. bind checks the three
 * children in a fixed order and throws on the first one missing.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.ui.view.GroupAvatarView;
import com.sendbird.uikit.R;

public final class LayoutGroupShareInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GroupAvatarView avatarGroupView;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvJoinGroup;

  private LayoutGroupShareInfoBinding(@NonNull View rootView,
      @NonNull GroupAvatarView avatarGroupView, @NonNull TextView tvGroupName,
      @NonNull TextView tvJoinGroup) {
    this.rootView = rootView;
    this.avatarGroupView = avatarGroupView;
    this.tvGroupName = tvGroupName;
    this.tvJoinGroup = tvJoinGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupShareInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the content is attached into it and it then serves as the root. A
    // null parent throws here with the message parent instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to a non-null parent, so no addView call
    // follows.
    inflater.inflate(R.layout.layout_group_share_info, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGroupShareInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Checked in the order avatarGroupView, tvGroupName, tvJoinGroup. If, for example, both
    // tvGroupName and tvJoinGroup are absent, only tvGroupName is named.
    missingId: {
      id = R.id.avatarGroupView;
      GroupAvatarView avatarGroupView = ViewBindings.findChildViewById(rootView, id);
      if (avatarGroupView == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvJoinGroup;
      TextView tvJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinGroup == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view type can be the root.
      return new LayoutGroupShareInfoBinding(rootView, avatarGroupView, tvGroupName, tvJoinGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
