/*
 * Gives typed access to the views of the custom_tim_view_my_user_message_component layout, a
 * LinearLayout root with twelve named child views. A caller either inflates the layout through one
 * of the two inflate overloads, both of which end in bind, or hands an already inflated view
 * straight to bind. bind looks up each child by id in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first id it could not find, so a constructed
 * instance has every field set.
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
import com.sendbird.uikit.internal.ui.messages.ThreadInfoView;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomTimViewMyUserMessageComponentBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind passes this same object to the root field
   * too, so both fields refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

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
   * Filled by casting the root view itself rather than by an id lookup, so it is the same object
   * getRoot() returns.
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
   * Private, so bind is the only way to obtain an instance, and bind calls this only once every
   * lookup has succeeded.
   */
  private CustomTimViewMyUserMessageComponentBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the root's layout_ attributes get no container to be resolved
   * against and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static CustomTimViewMyUserMessageComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, even when a parent is given. The parent still
   * supplies the root's layout parameters, and adding the view here afterwards means bind receives
   * the inflated root instead of the parent that an attaching inflate would return.
   */
  @NonNull
  public static CustomTimViewMyUserMessageComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tim_view_my_user_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere. Because the view is cast to LinearLayout, a root of
   * any other type fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static CustomTimViewMyUserMessageComponentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The success path returns from inside this labeled block, so the statements after it run only
    // when a lookup hits null and breaks out, with id still holding the missing view's id.
    missingId: {
      id = R.id.ivOfficialTag;
      // findChildViewById yields null when no view under rootView has this id. A view with the id
      // but a different type makes the cast throw instead.
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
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

      // This cast needs no id, so it sits between lookups without changing id.
      LinearLayout root = (LinearLayout) rootView;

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

      return new CustomTimViewMyUserMessageComponentBinding((LinearLayout) rootView, ivOfficialTag,
          layoutDivider, layoutItemName, layoutMsgContent, ovOgTag, quoteReplyPanel, root,
          rvEmojiReactionList, threadInfo, tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // Example: if ivOfficialTag and layoutDivider are found but layout_item_name is not, the block
    // breaks with id set to layout_item_name's id. The message then ends with a name of the form
    // package:id/layout_item_name, and the later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
