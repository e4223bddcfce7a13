/*
 * Exposes the tab_item_icon ImageView of chat_face_tab_item_layout, whose root is a FrameLayout,
 * so callers reach the icon without searching the tree themselves. inflate builds the tree and
 * passes it to bind, which either returns a complete binding or throws.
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

public final class ChatFaceTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tabItemIcon;

  private ChatFaceTabItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tabItemIcon) {
    this.rootView = rootView;
    this.tabItemIcon = tabItemIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below, never by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_face_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceTabItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_item_icon;
      // A null result here, including when the root is not a ViewGroup, leads to the
      // NullPointerException that names tab_item_icon.
      ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabItemIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout.
      return new ChatFaceTabItemLayoutBinding((FrameLayout) rootView, tabItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
