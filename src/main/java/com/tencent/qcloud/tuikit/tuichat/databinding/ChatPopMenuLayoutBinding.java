/*
 * Holds the views of chat_pop_menu_layout: a LinearLayout root with a RecyclerView
 * (chat_pop_menu_content_view) and a FrameLayout (react_frame). The root is also exposed as
 * menuContentLayout, so getRoot() and menuContentLayout return the same object. inflate builds the
 * tree and calls bind, which verifies the two children in order and throws for the first one
 * missing.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatPopMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chatPopMenuContentView;

  @NonNull
  public final LinearLayout menuContentLayout;

  @NonNull
  public final FrameLayout reactFrame;

  private ChatPopMenuLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chatPopMenuContentView, @NonNull LinearLayout menuContentLayout,
      @NonNull FrameLayout reactFrame) {
    this.rootView = rootView;
    this.chatPopMenuContentView = chatPopMenuContentView;
    this.menuContentLayout = menuContentLayout;
    this.reactFrame = reactFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.chat_pop_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before searching, so the break path reports exactly the view
    // not found. chat_pop_menu_content_view is checked before react_frame.
    int id;
    missingId: {
      id = R.id.chat_pop_menu_content_view;
      RecyclerView chatPopMenuContentView = ViewBindings.findChildViewById(rootView, id);
      if (chatPopMenuContentView == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself. It cannot be missing, so it
      // never changes id.
      LinearLayout menuContentLayout = (LinearLayout) rootView;

      id = R.id.react_frame;
      FrameLayout reactFrame = ViewBindings.findChildViewById(rootView, id);
      if (reactFrame == null) {
        break missingId;
      }

      return new ChatPopMenuLayoutBinding((LinearLayout) rootView, chatPopMenuContentView,
          menuContentLayout, reactFrame);
    }
    // getResourceName turns the integer ID into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
