/*
 * Binds the group profile item layout, whose FrameLayout root contains a LinearLayout, an
 * ImageView and a TextView, to typed fields. inflate creates the view tree and delegates to bind.
 * bind resolves the three children in a fixed order and either returns a binding holding them with
 * the root or throws naming the first missing id. The fields are final, so one binding always
 * reflects the one tree it was bound to.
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

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMinimalistGroupProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout friendProfileItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ChatMinimalistGroupProfileItemLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ChatMinimalistGroupProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistGroupProfileItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the addView call below controls attachment, while
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.chat_minimalist_group_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistGroupProfileItemLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so that it can be reported.
    int id;
    missingId: {
      // Ids are checked in the order friend_profile_item, item_image, item_text; if the first two
      // resolve but item_text does not, id still holds item_text when the break happens, and that
      // name is reported.
      id = R.id.friend_profile_item;
      LinearLayout friendProfileItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (friendProfileItem == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a FrameLayout; any other root type fails
      // here with a ClassCastException.
      return new ChatMinimalistGroupProfileItemLayoutBinding((FrameLayout) rootView,
          friendProfileItem, itemImage, itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
