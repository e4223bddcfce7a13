/*
 * Binds one line of chat_forward_msg_content_line_layout: a LinearLayout root holding three
 * TextViews, kept in senderNameTv, splitTv and contentTv. inflate builds the tree and passes it to
 * bind, which returns a binding only when all three views exist. Because all three fields have the
 * same type, only their IDs tell them apart.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatForwardMsgContentLineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView senderNameTv;

  @NonNull
  public final TextView splitTv;

  private ChatForwardMsgContentLineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTv, @NonNull TextView senderNameTv, @NonNull TextView splitTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.senderNameTv = senderNameTv;
    this.splitTv = splitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatForwardMsgContentLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatForwardMsgContentLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.chat_forward_msg_content_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatForwardMsgContentLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content_tv, sender_name_tv, split_tv. If both sender_name_tv and
    // split_tv are absent, sender_name_tv is the one reported.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.sender_name_tv;
      TextView senderNameTv = ViewBindings.findChildViewById(rootView, id);
      if (senderNameTv == null) {
        break missingId;
      }

      id = R.id.split_tv;
      TextView splitTv = ViewBindings.findChildViewById(rootView, id);
      if (splitTv == null) {
        break missingId;
      }

      return new ChatForwardMsgContentLineLayoutBinding((LinearLayout) rootView, contentTv,
          senderNameTv, splitTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
