/*
 * Gives typed access to the views of a ConstraintLayout-rooted message layout: twelve children
 * found by id, plus the root. inflate builds the layout without attaching it, optionally adds it
 * to the parent, then delegates to bind. bind can also be used on its own for a view inflated
 * elsewhere. It resolves the children in a fixed order and throws on the first absent one, so
 * every child field of a returned binding is non-null.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.CustomRoundCornerView;

public final class CustomSbViewMyFileImageMessageComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public root field.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout fileContent;

  public final ImageView ivOfficialTag;

  public final MyMessageStatusView ivStatus;

  public final CustomRoundCornerView ivThumbnail;

  public final TableLayout layoutItemName;

  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * The root itself, obtained by a cast, so it is never among the ids bind checks.
   */
  public final ConstraintLayout root;

  public final EmojiReactionListView rvEmojiReactionList;

  public final ThreadInfoView threadInfo;

  public final AppCompatTextView tvMessage;

  public final AppCompatTextView tvNickname;

  public final AppCompatTextView tvRole;

  public final AppCompatTextView tvSentAt;

  private CustomSbViewMyFileImageMessageComponentBinding(ConstraintLayout rootView,
      LinearLayout fileContent, ImageView ivOfficialTag, MyMessageStatusView ivStatus,
      CustomRoundCornerView ivThumbnail, TableLayout layoutItemName,
      CustomMyQuotedMessageView quoteReplyPanel, ConstraintLayout root,
      EmojiReactionListView rvEmojiReactionList, ThreadInfoView threadInfo,
      AppCompatTextView tvMessage, AppCompatTextView tvNickname, AppCompatTextView tvRole,
      AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.fileContent = fileContent;
    this.ivOfficialTag = ivOfficialTag;
    this.ivStatus = ivStatus;
    this.ivThumbnail = ivThumbnail;
    this.layoutItemName = layoutItemName;
    this.quoteReplyPanel = quoteReplyPanel;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.threadInfo = threadInfo;
    this.tvMessage = tvMessage;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CustomSbViewMyFileImageMessageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the root is added at most once, by addView
   * below. That call needs a non-null parent whenever attachToParent is true.
   */
  public static CustomSbViewMyFileImageMessageComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_file_image_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are found inside rootView by id, and any null result breaks to the error path below
   * the labelled block.
   */
  public static CustomSbViewMyFileImageMessageComponentBinding bind(View rootView) {
    int id;
    // The order of lookups sets which view is reported. For example, if threadInfo were absent,
    // the lookups for fileContent through rvEmojiReactionList would succeed, id would become
    // R.id.threadInfo, the break would skip the rest, and the message would name threadInfo.
    missingId: {
      id = R.id.fileContent;
      LinearLayout fileContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      MyMessageStatusView ivStatus = (MyMessageStatusView) ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      CustomRoundCornerView ivThumbnail = (CustomRoundCornerView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = (CustomMyQuotedMessageView) ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // Cast instead of looked up; a root that is not a ConstraintLayout throws ClassCastException
      // here, after the earlier children were already found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = (EmojiReactionListView) ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

      id = R.id.threadInfo;
      ThreadInfoView threadInfo = (ThreadInfoView) ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. rootView is passed both as the getRoot
      // value and as the root field.
      return new CustomSbViewMyFileImageMessageComponentBinding((ConstraintLayout) rootView, fileContent,
          ivOfficialTag, ivStatus, ivThumbnail, layoutItemName, quoteReplyPanel, root,
          rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // id holds the value set just before the failed lookup, so this resolves the name of the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
