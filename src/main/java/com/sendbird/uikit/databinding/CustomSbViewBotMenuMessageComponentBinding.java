/*
 * Binds a bot-menu message layout with a RelativeLayout root, exposing eight children found by id
 * plus the root itself. inflate inflates the view detached, attaches it to the parent only when
 * asked, then calls bind. bind looks the children up one at a time and throws a
 * NullPointerException naming the first id it cannot find, so the layout must contain every listed
 * id to be bound.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewBotMenuMessageComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout gridMenu;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutMsgContent;

  /**
   * The same object as rootView; bind casts it rather than looking it up.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AutoLinkTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSentAt;

  private CustomSbViewBotMenuMessageComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout gridMenu, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatImageView ivProfileView, @NonNull TableLayout layoutItemName,
      @NonNull LinearLayout layoutMsgContent, @NonNull RelativeLayout root,
      @NonNull AutoLinkTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.gridMenu = gridMenu;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.root = root;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvSentAt = tvSentAt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewBotMenuMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewBotMenuMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.custom_sb_view_bot_menu_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewBotMenuMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order from gridMenu to tvSentAt. Each step stores the id before
    // searching, so when a lookup returns null, id still holds the id that was missing and the
    // later lookups are skipped.
    missingId: {
      id = R.id.gridMenu;
      LinearLayout gridMenu = ViewBindings.findChildViewById(rootView, id);
      if (gridMenu == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      LinearLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it never takes the missing-view path. A root
      // that is not a RelativeLayout throws ClassCastException here, after the first five lookups
      // have succeeded.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      AutoLinkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; rootView is passed twice, as the private
      // root and as the public root field.
      return new CustomSbViewBotMenuMessageComponentBinding((RelativeLayout) rootView, gridMenu,
          ivOfficialTag, ivProfileView, layoutItemName, layoutMsgContent, root, tvMessage, tvNickname,
          tvSentAt);
    }
    // Reached only through a break. For example, a layout lacking tvNickname leaves id equal to
    // R.id.tvNickname, and the message ends with its resource name, such as
    // "<package>:id/tvNickname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
