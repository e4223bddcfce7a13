/*
 * Binds the chat_group_pinned_item_view_layout tree: a LinearLayout root holding an
 * AppCompatImageView clear_button and two TextViews, message_abstract and message_sender_name.
 * Both inflate overloads route through bind. bind checks the three ids in order and either builds
 * the binding with all three views or throws a NullPointerException naming the first id not found.
 * The root must be a LinearLayout for the final cast to succeed.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatGroupPinnedItemViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final TextView messageAbstract;

  @NonNull
  public final TextView messageSenderName;

  private ChatGroupPinnedItemViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView clearButton, @NonNull TextView messageAbstract,
      @NonNull TextView messageSenderName) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.messageAbstract = messageAbstract;
    this.messageSenderName = messageSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatGroupPinnedItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupPinnedItemViewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is attached by addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_group_pinned_item_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatGroupPinnedItemViewLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      // The checks run in this order, so if both clear_button and message_sender_name are absent,
      // the message names clear_button.
      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.message_abstract;
      TextView messageAbstract = ViewBindings.findChildViewById(rootView, id);
      if (messageAbstract == null) {
        break missingId;
      }

      id = R.id.message_sender_name;
      TextView messageSenderName = ViewBindings.findChildViewById(rootView, id);
      if (messageSenderName == null) {
        break missingId;
      }

      // messageAbstract and messageSenderName are both TextViews, so swapping these two arguments
      // would compile yet bind each field to the other view.
      return new ChatGroupPinnedItemViewLayoutBinding((LinearLayout) rootView, clearButton,
          messageAbstract, messageSenderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
