/*
 * Gives typed access to a root view and five child views of an avatar layout, looked up by id.
 * inflate adds the layout's views into a required parent and then binds against that parent, so
 * the parent becomes the root. bind looks up the children in a fixed order and returns a binding
 * only when all five are found; otherwise it throws, naming the first id that was missing.
 */
package com.selnenor.pulse.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.ui.view.CircleConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import com.selnenor.pulse.R;
import app.resources.LayoutIds;

import androidx.viewbinding.ViewBindings;

public final class GroupAvatarViewBinding implements ViewBinding {
  private final View rootView;

  public final CircleImageView ivAvatarCenter;

  public final AppCompatImageView ivAvatarOne;

  public final AppCompatImageView ivAvatarThree;

  public final AppCompatImageView ivAvatarTwo;

  public final CircleConstraintLayout layoutCircle;

  private GroupAvatarViewBinding(View rootView, CircleImageView ivAvatarCenter,
      AppCompatImageView ivAvatarOne, AppCompatImageView ivAvatarThree,
      AppCompatImageView ivAvatarTwo, CircleConstraintLayout layoutCircle) {
    this.rootView = rootView;
    this.ivAvatarCenter = ivAvatarCenter;
    this.ivAvatarOne = ivAvatarOne;
    this.ivAvatarThree = ivAvatarThree;
    this.ivAvatarTwo = ivAvatarTwo;
    this.layoutCircle = layoutCircle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static GroupAvatarViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent is required because the views are attached to it and it then serves as the root,
    // so null is rejected before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the inflated views are attached to it, so bind searches the parent's
    // subtree.
    inflater.inflate(LayoutIds.layoutId, parent);
    return bind(parent);
  }

  public static GroupAvatarViewBinding bind(View rootView) {
    // Holds the id last tried, so after a failed lookup it still names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping construction and falling through
    // to the exception.
    missingId: {
      id = R.id.ivAvatarCenter;
      CircleImageView ivAvatarCenter = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarCenter == null) {
        break missingId;
      }

      id = R.id.ivAvatarOne;
      AppCompatImageView ivAvatarOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = R.id.ivAvatarThree;
      AppCompatImageView ivAvatarThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarThree == null) {
        break missingId;
      }

      id = R.id.ivAvatarTwo;
      AppCompatImageView ivAvatarTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarTwo == null) {
        break missingId;
      }

      id = R.id.layoutCircle;
      CircleConstraintLayout layoutCircle = (CircleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      return new GroupAvatarViewBinding(rootView, ivAvatarCenter, ivAvatarOne, ivAvatarThree,
          ivAvatarTwo, layoutCircle);
    }
    // If ivAvatarThree is absent, id still equals R.id.ivAvatarThree, and that id's resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
