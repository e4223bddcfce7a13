/*
 * Binds chat_reply_quote_text_layout, whose FrameLayout root must contain one TextView with id
 * text_quote_tv, and exposes that TextView as a field. The inflate overloads build the tree and
 * call bind. bind needs just one lookup, so it checks the result inline instead of tracking the
 * last id.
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

public final class ChatReplyQuoteTextLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textQuoteTv;

  private ChatReplyQuoteTextLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textQuoteTv) {
    this.rootView = rootView;
    this.textQuoteTv = textQuoteTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_reply_quote_text_layout, parent, false);
    // Attaching is done here rather than by the inflater, which always receives false. parent must
    // be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteTextLayoutBinding bind(@NonNull View rootView) {
    TextView textQuoteTv = ViewBindings.findChildViewById(rootView, R.id.text_quote_tv);
    if (textQuoteTv == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.text_quote_tv)));
    }

    // The cast requires the root view to be a FrameLayout; any other type throws
    // ClassCastException.
    return new ChatReplyQuoteTextLayoutBinding((FrameLayout) rootView, textQuoteTv);
  }
}
