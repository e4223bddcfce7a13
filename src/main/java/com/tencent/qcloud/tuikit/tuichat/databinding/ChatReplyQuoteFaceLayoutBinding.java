/*
 * Holds the views of chat_reply_quote_face_layout: a FrameLayout root with one ImageView,
 * content_image_iv. inflate creates the tree and calls bind, which checks that single child before
 * building the holder. A returned binding therefore always has contentImageIv set.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatReplyQuoteFaceLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  private ChatReplyQuoteFaceLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentImageIv) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyQuoteFaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyQuoteFaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is manual, so attachToParent true with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_reply_quote_face_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyQuoteFaceLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block or id variable is needed; the failure branch
    // names content_image_iv directly.
    ImageView contentImageIv = ViewBindings.findChildViewById(rootView, R.id.content_image_iv);
    if (contentImageIv == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.content_image_iv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes a FrameLayout root; any other root type throws ClassCastException.
    return new ChatReplyQuoteFaceLayoutBinding((FrameLayout) rootView, contentImageIv
    );
  }
}
