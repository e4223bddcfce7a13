/*
 * Binds contact_friend_profile_warning_item_layout, a FrameLayout root holding one TextView with
 * id item_button, exposed as itemButton. It uses the same id as the plain profile item binding but
 * a separate layout resource. Each binding inflates its own file and searches only its own tree.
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

public final class ContactFriendProfileWarningItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemButton;

  private ContactFriendProfileWarningItemLayoutBinding(@NonNull FrameLayout rootView,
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
  public static ContactFriendProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileWarningItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the plain item's inflate. parent gives layout params,
    // and attaching below requires it to be non-null.
    View root = inflater.inflate(R.layout.contact_friend_profile_warning_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileWarningItemLayoutBinding bind(@NonNull View rootView) {
    TextView itemButton = ViewBindings.findChildViewById(rootView, R.id.item_button);
    if (itemButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.item_button)));
    }

    // Returned only after item_button was found; the cast needs a FrameLayout root.
    return new ContactFriendProfileWarningItemLayoutBinding((FrameLayout) rootView, itemButton);
  }
}
