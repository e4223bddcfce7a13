/*
 * Binds contact_minimalist_friend_profile_item_layout, exposing a LinearLayout, an ImageView and a
 * TextView found inside a FrameLayout root. Either inflate overload builds the tree and calls
 * bind, which resolves the three children in order and returns a holder whose fields never change.
 * bind can also wrap an already inflated tree.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ContactMinimalistFriendProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as friend_profile_item inside the root rather than being the root itself; the root
   * is a separate FrameLayout held in rootView.
   */
  @NonNull
  public final LinearLayout friendProfileItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ContactMinimalistFriendProfileItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout friendProfileItem, @NonNull ImageView itemImage,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.friendProfileItem = friendProfileItem;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root, which bind needs.
    // Attaching through the inflater would return parent instead.
    View root = inflater.inflate(R.layout.contact_minimalist_friend_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactMinimalistFriendProfileItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null lookup breaks out with id at the failing view. For example, if item_image is
    // missing, friend_profile_item was already found, item_text is never searched, and
    // R.id.item_image is reported.
    missingId: {
      id = R.id.friend_profile_item;
      LinearLayout friendProfileItem = ViewBindings.findChildViewById(rootView, id);
      if (friendProfileItem == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new ContactMinimalistFriendProfileItemLayoutBinding((FrameLayout) rootView,
          friendProfileItem, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
