/*
 * Holds the views of chat_minimalist_title_extension_item_layout: a FrameLayout root with one
 * required ImageView, extension_item. inflate builds the tree and always finishes through bind.
 * bind checks for the image child before constructing the holder, so a layout without it fails
 * here rather than when the field is first used.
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

public final class ChatMinimalistTitleExtensionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView extensionItem;

  private ChatMinimalistTitleExtensionItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView extensionItem) {
    this.rootView = rootView;
    this.extensionItem = extensionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistTitleExtensionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistTitleExtensionItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the attach step below is manual, so
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.chat_minimalist_title_extension_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistTitleExtensionItemLayoutBinding bind(@NonNull View rootView) {
    // A null result means no view with this ID was found. The exception then carries the ID's
    // readable resource name from getResourceName instead of the bare integer.
    ImageView extensionItem = ViewBindings.findChildViewById(rootView, R.id.extension_item);
    if (extensionItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.extension_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the layout's root is a FrameLayout; any other root type throws
    // ClassCastException.
    return new ChatMinimalistTitleExtensionItemLayoutBinding((FrameLayout) rootView, extensionItem
    );
  }
}
