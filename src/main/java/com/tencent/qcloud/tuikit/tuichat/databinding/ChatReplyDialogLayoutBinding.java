/*
 * Holds the views of chat_reply_dialog_layout: a LinearLayout root with a title, a cancel text, a
 * divider, a message content frame, a NestedScrollView and a ReplyDetailsView for replies. inflate
 * creates the tree and calls bind. bind checks all six child IDs in turn and throws naming the
 * first one absent, so any binding it returns has every field non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.reply.ReplyDetailsView;

public final class ChatReplyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final FrameLayout messageContent;

  @NonNull
  public final ReplyDetailsView repliesList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  private ChatReplyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelBtn, @NonNull View divideLine, @NonNull FrameLayout messageContent,
      @NonNull ReplyDetailsView repliesList, @NonNull NestedScrollView scrollView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.divideLine = divideLine;
    this.messageContent = messageContent;
    this.repliesList = repliesList;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the attach step below is manual, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_reply_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyDialogLayoutBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the labeled break leaves it pointing at the failed
    // view. The checks run cancel_btn, divide_line, message_content, replies_list, scroll_view,
    // then title, and only the first missing one is reported.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.message_content;
      FrameLayout messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.replies_list;
      // The generic result is assigned as ReplyDetailsView. If the view with this ID is of another
      // class, the assignment throws ClassCastException rather than reaching the null check.
      ReplyDetailsView repliesList = ViewBindings.findChildViewById(rootView, id);
      if (repliesList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ChatReplyDialogLayoutBinding((LinearLayout) rootView, cancelBtn, divideLine,
          messageContent, repliesList, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
