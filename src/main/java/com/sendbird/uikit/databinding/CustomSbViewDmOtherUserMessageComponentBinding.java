/*
 * Gives typed access to the views of a RelativeLayout-rooted message layout: ten children found by
 * id, plus the root itself. inflate creates the layout and hands it to bind, and bind can also
 * wrap a view inflated elsewhere. bind looks the children up one at a time in a fixed order and
 * stops at the first one absent, so a binding it returns has every child field non-null. All
 * fields are final and set once in the private constructor, so a binding keeps pointing at the
 * hierarchy it was built from.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyOgTagMessageView;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class CustomSbViewDmOtherUserMessageComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public root field.
   */
  private final RelativeLayout rootView;

  public final ImageView ivOfficialTag;

  public final AppCompatImageView ivProfileView;

  public final TableLayout layoutItemName;

  public final LinearLayout layoutMsgContent;

  public final CustomMyOgTagMessageView ovOgTag;

  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * The layout root itself rather than a child looked up by id, so bind can never report it as
   * missing.
   */
  public final RelativeLayout root;

  public final EmojiReactionListView rvEmojiReactionList;

  public final AutoLinkTextView tvMessage;

  public final AppCompatTextView tvNickname;

  public final AppCompatTextView tvSentAt;

  private CustomSbViewDmOtherUserMessageComponentBinding(RelativeLayout rootView,
      ImageView ivOfficialTag, AppCompatImageView ivProfileView, TableLayout layoutItemName,
      LinearLayout layoutMsgContent, CustomMyOgTagMessageView ovOgTag,
      CustomMyQuotedMessageView quoteReplyPanel, RelativeLayout root,
      EmojiReactionListView rvEmojiReactionList, AutoLinkTextView tvMessage,
      AppCompatTextView tvNickname, AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.ovOgTag = ovOgTag;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvSentAt = tvSentAt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomSbViewDmOtherUserMessageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation. The later addView does
   * the attaching, so parent must be non-null when attachToParent is true.
   */
  public static CustomSbViewDmOtherUserMessageComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_dm_other_user_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup that returns null breaks out of the labelled block. At that point id still holds
   * the failing id, which the code after the block turns into a resource name for the exception
   * message.
   */
  public static CustomSbViewDmOtherUserMessageComponentBinding bind(View rootView) {
    int id;
    // Ids are checked in field order. For example, if both tvNickname and tvSentAt were absent, id
    // would stop at R.id.tvNickname and only that name would be reported.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      LinearLayout layoutMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.ovOgTag;
      CustomMyOgTagMessageView ovOgTag = (CustomMyOgTagMessageView) ViewBindings.findChildViewById(rootView, id);
      if (ovOgTag == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = (CustomMyQuotedMessageView) ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // Cast rather than looked up, because the root is the inflated view itself. A root of any
      // other type fails here with a ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AutoLinkTextView tvMessage = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views. The root is passed twice, once
      // as the getRoot value and once as the public root field.
      return new CustomSbViewDmOtherUserMessageComponentBinding((RelativeLayout) rootView, ivOfficialTag,
          ivProfileView, layoutItemName, layoutMsgContent, ovOgTag, quoteReplyPanel, root,
          rvEmojiReactionList, tvMessage, tvNickname, tvSentAt);
    }
    // Only a break reaches this point, so id names the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
