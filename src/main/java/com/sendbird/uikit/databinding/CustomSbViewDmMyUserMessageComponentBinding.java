/*
 * Binds a message layout with a LinearLayout root, exposing nine children found by id plus the
 * root itself. Among the children are a CustomMyQuotedMessageView, a CustomMyOgTagMessageView and
 * an EmojiReactionListView. inflate inflates the view detached and attaches it only when asked.
 * bind then runs the lookups in order and throws a NullPointerException naming the first missing
 * id, so the layout must define all nine.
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
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyOgTagMessageView;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewDmMyUserMessageComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final CustomMyOgTagMessageView ovOgTag;

  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * The same object as rootView; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final AutoLinkTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvSentAt;

  private CustomSbViewDmMyUserMessageComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfficialTag, @NonNull TableLayout layoutItemName,
      @NonNull LinearLayout layoutMsgContent, @NonNull CustomMyOgTagMessageView ovOgTag,
      @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull LinearLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull AutoLinkTextView tvMessage,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation hands the layout root to bind; parent must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.custom_sb_view_dm_my_user_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewDmMyUserMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup. After a break, id therefore names exactly the
    // view that was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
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

      id = R.id.ovOgTag;
      // Only null is checked here. ViewBindings returns the found view typed to this variable, so
      // a view of another class under this id fails with ClassCastException rather than the
      // missing-view exception.
      CustomMyOgTagMessageView ovOgTag = ViewBindings.findChildViewById(rootView, id);
      if (ovOgTag == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the first five
      // lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
        break missingId;
      }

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

      // Reached only once all nine lookups succeed; rootView fills both the private root and the
      // public root field.
      return new CustomSbViewDmMyUserMessageComponentBinding((LinearLayout) rootView, ivOfficialTag,
          layoutItemName, layoutMsgContent, ovOgTag, quoteReplyPanel, root, rvEmojiReactionList,
          tvMessage, tvNickname, tvSentAt);
    }
    // For example, a layout without quoteReplyPanel leaves id as R.id.quoteReplyPanel, so the
    // thrown message is "Missing required view with ID: " followed by that id's resource name,
    // such as "<package>:id/quoteReplyPanel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
