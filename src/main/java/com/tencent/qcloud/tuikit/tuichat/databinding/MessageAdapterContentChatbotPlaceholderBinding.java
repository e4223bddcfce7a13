/*
 * Holds typed references to one inflated placeholder bubble: an image view inside a FrameLayout
 * that serves as both the root and textFrame. Both inflate overloads end in bind. bind does a
 * single child lookup and then casts the root.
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

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MessageAdapterContentChatbotPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView contentImageIv;

  @NonNull
  public final FrameLayout textFrame;

  private MessageAdapterContentChatbotPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView contentImageIv, @NonNull FrameLayout textFrame) {
    this.rootView = rootView;
    this.contentImageIv = contentImageIv;
    this.textFrame = textFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attachToRoot false. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.message_adapter_content_chatbot_placeholder, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageAdapterContentChatbotPlaceholderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // content_image_iv is the only child looked up, so it is the only id a missing-view error
      // can name.
      id = R.id.content_image_iv;
      ImageView contentImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImageIv == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a non-FrameLayout root is reported as
      // ClassCastException, and only after the image view was found.
      FrameLayout textFrame = (FrameLayout) rootView;

      return new MessageAdapterContentChatbotPlaceholderBinding((FrameLayout) rootView,
          contentImageIv, textFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
