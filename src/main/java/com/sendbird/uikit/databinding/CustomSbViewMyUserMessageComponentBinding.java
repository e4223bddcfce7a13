/*
 * Holds typed references to the children of one message layout whose root is a LinearLayout, so
 * callers never look views up by id themselves. Instances come only from the static factories:
 * inflate builds the view tree from the layout resource and hands it to bind, which resolves every
 * required child and then calls the private constructor. All fields are final and set once, and
 * the public root field is the same object as the private rootView. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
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
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.CustomMyOgTagMessageView;
import com.sendbird.uikit.internal.ui.messages.CustomMyQuotedMessageView;
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class CustomSbViewMyUserMessageComponentBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final View layoutDivider;

  /**
   * Bound from the id layout_item_name, the only lookup in bind whose id differs from its field
   * name.
   */
  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final CustomMyOgTagMessageView ovOgTag;

  @NonNull
  public final CustomMyQuotedMessageView quoteReplyPanel;

  /**
   * Never looked up by id: bind fills it by casting the root view, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout root;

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
   * Private, so every instance goes through bind, which has already rejected a null for each
   * argument.
   */
  private CustomSbViewMyUserMessageComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfficialTag, @NonNull View layoutDivider,
      @NonNull TableLayout layoutItemName, @NonNull LinearLayout layoutMsgContent,
      @NonNull CustomMyOgTagMessageView ovOgTag,
      @NonNull CustomMyQuotedMessageView quoteReplyPanel, @NonNull LinearLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull ThreadInfoView threadInfo,
      @NonNull AutoLinkTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are built for the root and it is attached nowhere.
   */
  @NonNull
  public static CustomSbViewMyUserMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyUserMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the new root. parent still supplies the root's LayoutParams, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.custom_sb_view_my_user_message_component, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyUserMessageComponentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // A failed lookup breaks out of this labelled block to the error path. Success never reaches
    // that path, because the block ends in a return.
    missingId: {
      id = R.id.ivOfficialTag;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view matches.
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      View layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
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
      CustomMyOgTagMessageView ovOgTag = ViewBindings.findChildViewById(rootView, id);
      if (ovOgTag == null) {
        break missingId;
      }

      id = R.id.quoteReplyPanel;
      CustomMyQuotedMessageView quoteReplyPanel = ViewBindings.findChildViewById(rootView, id);
      if (quoteReplyPanel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it comes after six
      // lookups, so a missing earlier child is reported first.
      LinearLayout root = (LinearLayout) rootView;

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
      AutoLinkTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all twelve lookups succeed; the root is cast again and fills both the
      // rootView and root slots.
      return new CustomSbViewMyUserMessageComponentBinding((LinearLayout) rootView, ivOfficialTag,
          layoutDivider, layoutItemName, layoutMsgContent, ovOgTag, quoteReplyPanel, root,
          rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // Example: if tvRole is missing, id still holds tvRole's id, the later lookup for tvSentAt is
    // never made, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
