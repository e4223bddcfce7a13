/*
 * Binds contact_friend_profile_item_layout, a FrameLayout root containing one TextView with id
 * item_button, exposed as itemButton. The inflate overloads create the tree and call bind. bind
 * can also wrap a tree inflated elsewhere, and it checks its single child inline.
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

public final class ContactFriendProfileItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemButton;

  private ContactFriendProfileItemLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ContactFriendProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_friend_profile_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileItemLayoutBinding bind(@NonNull View rootView) {
    // The search runs inside rootView only. If the id is absent, the exception names item_button
    // via getResourceName; the root must also be a FrameLayout for the cast below.
    TextView itemButton = ViewBindings.findChildViewById(rootView, R.id.item_button);
    if (itemButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_button)));
    }

    return new ContactFriendProfileItemLayoutBinding((FrameLayout) rootView, itemButton);
  }
}
