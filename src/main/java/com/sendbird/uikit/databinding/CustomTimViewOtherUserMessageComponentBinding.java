/*
 * Gives typed access to the custom_tim_view_other_user_message_component layout, a RelativeLayout
 * root with thirteen named children including a profile image, a message text view, a link preview
 * view, a quote panel, reactions and thread info. The two inflate overloads create the view tree
 * and hand it to bind. bind resolves each child by id in declaration order and throws a
 * NullPointerException naming the first one it cannot find, so a returned binding has no null
 * fields.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyOgTagMessageView;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomTimViewOtherUserMessageComponentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind stores the same object in root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatImageView here, so the view under ivOfficialTag must be that class or a
   * subclass, or bind's cast throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  /**
   * Kept as a plain View and never cast, so whatever view type the layout uses under layoutDivider
   * is accepted.
   */
  @NonNull
  public final View layoutDivider;

  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final CustomMyOgTagMessageView ovOgTag;

  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * Set by casting the root view itself instead of by id, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final ThreadInfoView threadInfo;

  @NonNull
  public final AutoLinkTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Private, so bind is the only source of instances, and it calls this only after all thirteen
   * lookups succeed.
   */
  private CustomTimViewOtherUserMessageComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivOfficialTag, @NonNull AppCompatImageView ivProfileView,
      @NonNull View layoutDivider, @NonNull TableLayout layoutItemName,
      @NonNull LinearLayout layoutMsgContent, @NonNull CustomMyOgTagMessageView ovOgTag,
      @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull RelativeLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AutoLinkTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutDivider = layoutDivider;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.ovOgTag = ovOgTag;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not resolved against a container and
   * the view is returned unattached.
   */
  @NonNull
  public static CustomTimViewOtherUserMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach even when a parent is given. The parent still provides
   * layout parameters, and the explicit addView keeps the inflated root, rather than the parent,
   * as what bind receives.
   */
  @NonNull
  public static CustomTimViewOtherUserMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tim_view_other_user_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. A root that is not a RelativeLayout throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static CustomTimViewOtherUserMessageComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Success returns from inside this labeled block, and each null lookup breaks out of it. Only
    // a missing view therefore reaches the code that follows, with id naming it.
    missingId: {
      id = R.id.ivOfficialTag;
      AppCompatImageView ivOfficialTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      // findChildViewById returns null when no view under rootView has this id.
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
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

      // This cast uses no id, so it leaves id unchanged between the quoteReplyPanel and
      // rvEmojiReactionList lookups.
      RelativeLayout root = (RelativeLayout) rootView;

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
      AutoLinkTextView tvMessage = (AutoLinkTextView) ViewBindings.findChildViewById(rootView, id);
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

      return new CustomTimViewOtherUserMessageComponentBinding((RelativeLayout) rootView,
          ivOfficialTag, ivProfileView, layoutDivider, layoutItemName, layoutMsgContent, ovOgTag,
          quoteReplyPanel, root, rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole,
          tvSentAt);
    }
    // Example: if every view through threadInfo resolves but tvMessage is absent, id holds
    // tvMessage's id. The message ends with a name of the form package:id/tvMessage, and
    // tvNickname, tvRole and tvSentAt are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
