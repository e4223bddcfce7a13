/*
 * Binds chat_input_shortcut_item, whose root is a single TextView. There are no child lookups: the
 * root itself is exposed as shortcutItem.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatInputShortcutItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final TextView shortcutItem;

  private ChatInputShortcutItemBinding(@NonNull TextView rootView,
      @NonNull TextView shortcutItem) {
    this.rootView = rootView;
    this.shortcutItem = shortcutItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputShortcutItemBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java. Without this check, a null root would yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView shortcutItem = (TextView) rootView;

    return new ChatInputShortcutItemBinding((TextView) rootView, shortcutItem);
  }

  @NonNull
  public static ChatInputShortcutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputShortcutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_input_shortcut_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
