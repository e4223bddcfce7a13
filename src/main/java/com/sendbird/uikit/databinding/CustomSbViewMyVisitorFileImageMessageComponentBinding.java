/*
 * Gives typed, non-null access to the children of a message layout rooted in a ConstraintLayout.
 * inflate builds the tree from the layout resource and always passes it through bind. bind
 * resolves each required child by id in a fixed order and only then calls the private constructor,
 * so a returned binding has no unresolved field. The public root field and getRoot give back the
 * same view. A layout missing any required child makes bind throw rather than return.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.MyMessageStatusView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

public final class CustomSbViewMyVisitorFileImageMessageComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fileContent;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final MyMessageStatusView ivStatus;

  /**
   * Bound from the id layout_item_name; every other looked-up field shares its id's name.
   */
  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutThumbnail;

  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * Filled by casting the root view in bind rather than by an id lookup, so it is identical to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Private: bind is the only caller, and it passes no null.
   */
  private CustomSbViewMyVisitorFileImageMessageComponentBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fileContent,
      @NonNull ImageView ivOfficialTag, @NonNull MyMessageStatusView ivStatus,
      @NonNull TableLayout layoutItemName, @NonNull LinearLayout layoutThumbnail,
      @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull ConstraintLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.fileContent = fileContent;
    this.ivOfficialTag = ivOfficialTag;
    this.ivStatus = ivStatus;
    this.layoutItemName = layoutItemName;
    this.layoutThumbnail = layoutThumbnail;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams and stays detached.
   */
  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root; parent only shapes its
    // LayoutParams.
    View root = inflater.inflate(R.layout.custom_sb_view_my_visitor_file_image_message_component, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyVisitorFileImageMessageComponentBinding bind(@NonNull View rootView) {
    // Tracks the id being searched so the error path can name it.
    int id;
    // Each null result breaks out of this block to the throw below; the block's final return means
    // success never reaches it.
    missingId: {
      id = R.id.fileContent;
      // The lookup covers rootView's descendants only. If the view under this id is not a
      // ConstraintLayout, the assignment throws ClassCastException.
      ConstraintLayout fileContent = ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      MyMessageStatusView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutThumbnail;
      LinearLayout layoutThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layoutThumbnail == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // Throws ClassCastException for a non-ConstraintLayout root, but only after the six earlier
      // lookups have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

      id = R.id.threadInfo;
      ThreadInfoView threadInfo = ViewBindings.findChildViewById(rootView, id);
      if (threadInfo == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRole;
      AppCompatTextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tvSentAt;
      AppCompatTextView tvSentAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAt == null) {
        break missingId;
      }

      // Runs only once all twelve children are found; the root appears twice, as rootView and as
      // root.
      return new CustomSbViewMyVisitorFileImageMessageComponentBinding((ConstraintLayout) rootView,
          fileContent, ivOfficialTag, ivStatus, layoutItemName, layoutThumbnail, quoteReplyPanel,
          root, rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // Example: if layoutThumbnail is absent, the lookups stop there, id still holds its id, and
    // the message ends with that resource's full name; later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
