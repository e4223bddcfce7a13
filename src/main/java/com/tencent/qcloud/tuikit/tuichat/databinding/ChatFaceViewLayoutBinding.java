/*
 * Binds chat_face_view_layout: a LinearLayout root containing a divider, a ViewPager2 of pages and
 * a Material TabLayout of tabs. inflate creates the tree and defers to bind, which checks the
 * three children in order and throws on the first missing one. This class only hands out
 * references, and pairing the tabs with the pages is left to the caller.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatFaceViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ViewPager2 emojiGroupPages;

  @NonNull
  public final TabLayout emojiGroupTabs;

  private ChatFaceViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull View divideLine,
      @NonNull ViewPager2 emojiGroupPages, @NonNull TabLayout emojiGroupTabs) {
    this.rootView = rootView;
    this.divideLine = divideLine;
    this.emojiGroupPages = emojiGroupPages;
    this.emojiGroupTabs = emojiGroupTabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. A true value is honoured by addView below, so
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_face_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaceViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed. For example, if emoji_group_pages is absent,
    // the error names it and emoji_group_tabs is never searched.
    missingId: {
      id = R.id.divide_line;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.emoji_group_pages;
      ViewPager2 emojiGroupPages = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroupPages == null) {
        break missingId;
      }

      id = R.id.emoji_group_tabs;
      TabLayout emojiGroupTabs = ViewBindings.findChildViewById(rootView, id);
      if (emojiGroupTabs == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root.
      return new ChatFaceViewLayoutBinding((LinearLayout) rootView, divideLine, emojiGroupPages,
          emojiGroupTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
