package com.selnenor.pulse.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.ui.view.CircleConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import resources.ViewIds;
import app.resources.LayoutIds;

import views.ViewLookup;

/**
 * Typed references to the five views; bind never yields a binding with any of them null.
 */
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
    // Parent must exist because the inflated views are added into it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given, the two-argument inflate attaches the views to it, so bind searches
    // parent.
    inflater.inflate(LayoutIds.layoutId, parent);
    return bind(parent);
  }

  public static GroupAvatarViewBinding bind(View rootView) {
    int id;
    // Each lookup sets id before checking, so a break leaves id naming the first view not found.
    missingId: {
      id = ViewIds.ivAvatarCenter;
      CircleImageView ivAvatarCenter = (CircleImageView) ViewLookup.findView(rootView, id);
      if (ivAvatarCenter == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarOne;
      AppCompatImageView ivAvatarOne = (AppCompatImageView) ViewLookup.findView(rootView, id);
      if (ivAvatarOne == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarThree;
      AppCompatImageView ivAvatarThree = (AppCompatImageView) ViewLookup.findView(rootView, id);
      if (ivAvatarThree == null) {
        break missingId;
      }

      id = ViewIds.ivAvatarTwo;
      AppCompatImageView ivAvatarTwo = (AppCompatImageView) ViewLookup.findView(rootView, id);
      if (ivAvatarTwo == null) {
        break missingId;
      }

      id = ViewIds.layoutCircle;
      CircleConstraintLayout layoutCircle = (CircleConstraintLayout) ViewLookup.findView(rootView, id);
      if (layoutCircle == null) {
        break missingId;
      }

      return new GroupAvatarViewBinding(rootView, ivAvatarCenter, ivAvatarOne, ivAvatarThree,
          ivAvatarTwo, layoutCircle);
    }
    // Reached only after a break; id still holds the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
