/*
 * Binds the chat header layout, a LinearLayout root with an avatar, two image buttons, two text
 * views, two linear areas and a HorizontalScrollView. inflate builds the tree and passes its root
 * to bind. bind fetches eight children by id in a fixed order and reuses the root as chatHeader.
 * The first lookup that returns null stops the walk, and its id is turned into a resource name for
 * the thrown NullPointerException. Otherwise all eight children, the header and the root go into
 * the final fields of one binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.SynthesizedImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMinimalistHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SynthesizedImageView avatarImg;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView chatDescription;

  /**
   * Same object as rootView; bind fills it from the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout chatHeader;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView clearMessageButton;

  @NonNull
  public final LinearLayout extensionArea;

  @NonNull
  public final HorizontalScrollView extensionScrollArea;

  @NonNull
  public final LinearLayout userNameArea;

  private ChatMinimalistHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SynthesizedImageView avatarImg, @NonNull ImageView backBtn,
      @NonNull TextView chatDescription, @NonNull LinearLayout chatHeader,
      @NonNull TextView chatName, @NonNull ImageView clearMessageButton,
      @NonNull LinearLayout extensionArea, @NonNull HorizontalScrollView extensionScrollArea,
      @NonNull LinearLayout userNameArea) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.backBtn = backBtn;
    this.chatDescription = chatDescription;
    this.chatHeader = chatHeader;
    this.chatName = chatName;
    this.clearMessageButton = clearMessageButton;
    this.extensionArea = extensionArea;
    this.extensionScrollArea = extensionScrollArea;
    this.userNameArea = userNameArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller asked, so the view is added at most once, by
    // the addView call below.
    View root = inflater.inflate(R.layout.chat_minimalist_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so that it can be reported.
    int id;
    // Lookups run avatar_img, back_btn, chat_description, chat_name, clear_message_button,
    // extension_area, extension_scroll_area, user_name_area. If back_btn is found but
    // chat_description is not, the walk stops at the third lookup and chat_description is
    // reported, so later views are never checked.
    missingId: {
      id = R.id.avatar_img;
      SynthesizedImageView avatarImg = (SynthesizedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.chat_description;
      TextView chatDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatDescription == null) {
        break missingId;
      }

      // No id check here: the root doubles as the header, so id keeps chat_description until the
      // next assignment moves it on.
      LinearLayout chatHeader = (LinearLayout) rootView;

      id = R.id.chat_name;
      TextView chatName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.clear_message_button;
      ImageView clearMessageButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearMessageButton == null) {
        break missingId;
      }

      id = R.id.extension_area;
      LinearLayout extensionArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (extensionArea == null) {
        break missingId;
      }

      id = R.id.extension_scroll_area;
      // The cast assumes the view with this id is a HorizontalScrollView; any other type throws a
      // ClassCastException instead of the missing-view error.
      HorizontalScrollView extensionScrollArea = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (extensionScrollArea == null) {
        break missingId;
      }

      id = R.id.user_name_area;
      LinearLayout userNameArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameArea == null) {
        break missingId;
      }

      return new ChatMinimalistHeaderLayoutBinding((LinearLayout) rootView, avatarImg, backBtn,
          chatDescription, chatHeader, chatName, clearMessageButton, extensionArea,
          extensionScrollArea, userNameArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
