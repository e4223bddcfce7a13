/*
 * Holds typed references to the seven child views of a cast header layout: an avatar view, a
 * follow view, a FlexboxLayout and four TextViews. bind looks each one up by id under a root view
 * and either builds the holder or throws, naming the first id it could not find. inflate first
 * adds the layout's views into a given parent and then binds against that parent. All fields are
 * final and set once in the private constructor, so a binding keeps pointing at the views it was
 * built from.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final UserAvatarView avatarLayout;

  @NonNull
  public final FollowTextView follow;

  @NonNull
  public final TextView groupRole;

  @NonNull
  public final FlexboxLayout layoutNameAndTag;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView voteStatus;

  private LayoutCastHeaderViewBinding(@NonNull View rootView,
      @NonNull UserAvatarView avatarLayout, @NonNull FollowTextView follow,
      @NonNull TextView groupRole, @NonNull FlexboxLayout layoutNameAndTag,
      @NonNull TextView nickNameTv, @NonNull TextView timeTv, @NonNull TextView voteStatus) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.follow = follow;
    this.groupRole = groupRole;
    this.layoutNameAndTag = layoutNameAndTag;
    this.nickNameTv = nickNameTv;
    this.timeTv = timeTv;
    this.voteStatus = voteStatus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are inflated straight into parent, and then parent itself is bound. So
   * parent becomes the binding root, getRoot returns it, and every lookup searches its subtree. A
   * null parent is rejected first because there would be nowhere to add the views.
   */
  @NonNull
  public static LayoutCastHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cast_header_view, parent);
    return bind(parent);
  }

  /**
   * Every required child must be found before any binding object exists, so a partly filled
   * binding is never returned.
   */
  @NonNull
  public static LayoutCastHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the error path names exactly the view that failed. For
      // example, if avatarLayout and follow are found but group_role is not, the message names
      // group_role and the later ids are never searched.
      id = R.id.avatarLayout;
      UserAvatarView avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.follow;
      FollowTextView follow = ViewBindings.findChildViewById(rootView, id);
      if (follow == null) {
        break missingId;
      }

      id = R.id.group_role;
      TextView groupRole = ViewBindings.findChildViewById(rootView, id);
      if (groupRole == null) {
        break missingId;
      }

      id = R.id.layoutNameAndTag;
      FlexboxLayout layoutNameAndTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameAndTag == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.voteStatus;
      TextView voteStatus = ViewBindings.findChildViewById(rootView, id);
      if (voteStatus == null) {
        break missingId;
      }

      return new LayoutCastHeaderViewBinding(rootView, avatarLayout, follow, groupRole,
          layoutNameAndTag, nickNameTv, timeTv, voteStatus);
    }
    // getResourceName turns the int id into its package:id/name form, so the message ends in
    // something like :id/group_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
