/*
 * Binds the chat_group_minimalist_info_layout view tree to one final field for each of its 28
 * required child views, so callers read the views directly instead of looking up ids. Whether the
 * root comes from inflate or from an existing view, bind looks up every id in turn and stops at
 * the first absent one. It then throws a NullPointerException naming that id, so a built instance
 * never holds a null view. The constructor is private, which means bind is the only way to get an
 * instance, and getRoot returns the LinearLayout that bind cast.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatGroupMinimalistInfoLayoutBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root to that type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup that bind has already
   * null-checked, so callers can use the fields without null checks.
   */
  @NonNull
  public final MinimalistLineControllerView chatBackground;

  @NonNull
  public final MinimalistLineControllerView chatToTopSwitch;

  @NonNull
  public final ImageView editGroupName;

  @NonNull
  public final LinearLayout extensionSettingsContainer;

  @NonNull
  public final View foldBottomLine;

  @NonNull
  public final MinimalistLineControllerView foldGroupChat;

  @NonNull
  public final View foldTopLine;

  @NonNull
  public final TextView groupAccount;

  @NonNull
  public final TextView groupAccountTag;

  @NonNull
  public final MinimalistLineControllerView groupClearMsgButton;

  @NonNull
  public final MinimalistLineControllerView groupDissolveButton;

  @NonNull
  public final ShadeImageView groupIcon;

  @NonNull
  public final MinimalistTitleBar groupInfoTitleBar;

  @NonNull
  public final MinimalistLineControllerView groupMemberBar;

  @NonNull
  public final FrameLayout groupMemberListContainer;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout groupNotice;

  @NonNull
  public final TextView groupNoticeText;

  @NonNull
  public final LinearLayout groupProfileBottomExtensionList;

  @NonNull
  public final MinimalistLineControllerView groupTypeBar;

  @NonNull
  public final MinimalistLineControllerView inviteTypeBar;

  @NonNull
  public final MinimalistLineControllerView joinTypeBar;

  @NonNull
  public final RelativeLayout layoutFold;

  @NonNull
  public final View leftLine;

  @NonNull
  public final MinimalistLineControllerView msgRevOption;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView profileItemContainer;

  @NonNull
  public final MinimalistLineControllerView selfNicknameBar;

  @NonNull
  public final LinearLayout warningExtensionList;

  /**
   * The parameters follow the field order. Adding a view means extending the fields, this list,
   * the lookups in bind and the call in bind together.
   */
  private ChatGroupMinimalistInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MinimalistLineControllerView chatBackground,
      @NonNull MinimalistLineControllerView chatToTopSwitch, @NonNull ImageView editGroupName,
      @NonNull LinearLayout extensionSettingsContainer, @NonNull View foldBottomLine,
      @NonNull MinimalistLineControllerView foldGroupChat, @NonNull View foldTopLine,
      @NonNull TextView groupAccount, @NonNull TextView groupAccountTag,
      @NonNull MinimalistLineControllerView groupClearMsgButton,
      @NonNull MinimalistLineControllerView groupDissolveButton, @NonNull ShadeImageView groupIcon,
      @NonNull MinimalistTitleBar groupInfoTitleBar,
      @NonNull MinimalistLineControllerView groupMemberBar,
      @NonNull FrameLayout groupMemberListContainer, @NonNull TextView groupName,
      @NonNull LinearLayout groupNotice, @NonNull TextView groupNoticeText,
      @NonNull LinearLayout groupProfileBottomExtensionList,
      @NonNull MinimalistLineControllerView groupTypeBar,
      @NonNull MinimalistLineControllerView inviteTypeBar,
      @NonNull MinimalistLineControllerView joinTypeBar, @NonNull RelativeLayout layoutFold,
      @NonNull View leftLine, @NonNull MinimalistLineControllerView msgRevOption,
      @NonNull RecyclerView profileItemContainer,
      @NonNull MinimalistLineControllerView selfNicknameBar,
      @NonNull LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.chatBackground = chatBackground;
    this.chatToTopSwitch = chatToTopSwitch;
    this.editGroupName = editGroupName;
    this.extensionSettingsContainer = extensionSettingsContainer;
    this.foldBottomLine = foldBottomLine;
    this.foldGroupChat = foldGroupChat;
    this.foldTopLine = foldTopLine;
    this.groupAccount = groupAccount;
    this.groupAccountTag = groupAccountTag;
    this.groupClearMsgButton = groupClearMsgButton;
    this.groupDissolveButton = groupDissolveButton;
    this.groupIcon = groupIcon;
    this.groupInfoTitleBar = groupInfoTitleBar;
    this.groupMemberBar = groupMemberBar;
    this.groupMemberListContainer = groupMemberListContainer;
    this.groupName = groupName;
    this.groupNotice = groupNotice;
    this.groupNoticeText = groupNoticeText;
    this.groupProfileBottomExtensionList = groupProfileBottomExtensionList;
    this.groupTypeBar = groupTypeBar;
    this.inviteTypeBar = inviteTypeBar;
    this.joinTypeBar = joinTypeBar;
    this.layoutFold = layoutFold;
    this.leftLine = leftLine;
    this.msgRevOption = msgRevOption;
    this.profileItemContainer = profileItemContainer;
    this.selfNicknameBar = selfNicknameBar;
    this.warningExtensionList = warningExtensionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to bind, with no copy or re-lookup.
    return rootView;
  }

  @NonNull
  public static ChatGroupMinimalistInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatGroupMinimalistInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach off gives the root the parent's layout params
    // while returning the root itself. The addView below then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_group_minimalist_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a lookup fails the root is already a child of parent when
    // the exception propagates.
    return bind(root);
  }

  @NonNull
  public static ChatGroupMinimalistInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing id is reported below.
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so the error names the alphabetically first absent
      // one. For example, if both group_icon and warning_extension_list are missing, the message
      // reports group_icon.
      id = R.id.chat_background;
      // The lookup's result is cast to the declared type when it is assigned. A view of another
      // class at this id therefore throws a ClassCastException here instead of reaching the
      // missing-id error.
      MinimalistLineControllerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      // Each step overwrites id before its lookup, so after a break id holds exactly the lookup
      // that failed.
      id = R.id.chat_to_top_switch;
      MinimalistLineControllerView chatToTopSwitch = ViewBindings.findChildViewById(rootView, id);
      if (chatToTopSwitch == null) {
        break missingId;
      }

      id = R.id.edit_group_name;
      ImageView editGroupName = ViewBindings.findChildViewById(rootView, id);
      if (editGroupName == null) {
        break missingId;
      }

      id = R.id.extension_settings_container;
      LinearLayout extensionSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (extensionSettingsContainer == null) {
        break missingId;
      }

      id = R.id.fold_bottom_line;
      View foldBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (foldBottomLine == null) {
        break missingId;
      }

      id = R.id.fold_group_chat;
      MinimalistLineControllerView foldGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (foldGroupChat == null) {
        break missingId;
      }

      id = R.id.fold_top_line;
      View foldTopLine = ViewBindings.findChildViewById(rootView, id);
      if (foldTopLine == null) {
        break missingId;
      }

      id = R.id.group_account;
      TextView groupAccount = ViewBindings.findChildViewById(rootView, id);
      if (groupAccount == null) {
        break missingId;
      }

      id = R.id.group_account_tag;
      TextView groupAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (groupAccountTag == null) {
        break missingId;
      }

      id = R.id.group_clear_msg_button;
      MinimalistLineControllerView groupClearMsgButton = ViewBindings.findChildViewById(rootView, id);
      if (groupClearMsgButton == null) {
        break missingId;
      }

      id = R.id.group_dissolve_button;
      MinimalistLineControllerView groupDissolveButton = ViewBindings.findChildViewById(rootView, id);
      if (groupDissolveButton == null) {
        break missingId;
      }

      id = R.id.group_icon;
      ShadeImageView groupIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.group_info_title_bar;
      MinimalistTitleBar groupInfoTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (groupInfoTitleBar == null) {
        break missingId;
      }

      id = R.id.group_member_bar;
      MinimalistLineControllerView groupMemberBar = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberBar == null) {
        break missingId;
      }

      id = R.id.group_member_list_container;
      FrameLayout groupMemberListContainer = ViewBindings.findChildViewById(rootView, id);
      if (groupMemberListContainer == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.group_notice;
      LinearLayout groupNotice = ViewBindings.findChildViewById(rootView, id);
      if (groupNotice == null) {
        break missingId;
      }

      id = R.id.group_notice_text;
      TextView groupNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (groupNoticeText == null) {
        break missingId;
      }

      id = R.id.group_profile_bottom_extension_list;
      LinearLayout groupProfileBottomExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (groupProfileBottomExtensionList == null) {
        break missingId;
      }

      id = R.id.group_type_bar;
      MinimalistLineControllerView groupTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (groupTypeBar == null) {
        break missingId;
      }

      id = R.id.invite_type_bar;
      MinimalistLineControllerView inviteTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (inviteTypeBar == null) {
        break missingId;
      }

      id = R.id.join_type_bar;
      MinimalistLineControllerView joinTypeBar = ViewBindings.findChildViewById(rootView, id);
      if (joinTypeBar == null) {
        break missingId;
      }

      id = R.id.layout_fold;
      RelativeLayout layoutFold = ViewBindings.findChildViewById(rootView, id);
      if (layoutFold == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.msg_rev_option;
      MinimalistLineControllerView msgRevOption = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOption == null) {
        break missingId;
      }

      // A RecyclerView is required at this id, and a plain ViewGroup there fails the cast on
      // assignment.
      id = R.id.profile_item_container;
      RecyclerView profileItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileItemContainer == null) {
        break missingId;
      }

      id = R.id.self_nickname_bar;
      MinimalistLineControllerView selfNicknameBar = ViewBindings.findChildViewById(rootView, id);
      if (selfNicknameBar == null) {
        break missingId;
      }

      // Only after this last check succeeds is every local non-null and the constructor reachable.
      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // The arguments must stay in parameter order. Many share a type, such as the
      // MinimalistLineControllerView, TextView, View and LinearLayout groups, so a swap would
      // still compile and silently bind the wrong view to a field.
      return new ChatGroupMinimalistInfoLayoutBinding((LinearLayout) rootView, chatBackground,
          chatToTopSwitch, editGroupName, extensionSettingsContainer, foldBottomLine,
          foldGroupChat, foldTopLine, groupAccount, groupAccountTag, groupClearMsgButton,
          groupDissolveButton, groupIcon, groupInfoTitleBar, groupMemberBar,
          groupMemberListContainer, groupName, groupNotice, groupNoticeText,
          groupProfileBottomExtensionList, groupTypeBar, inviteTypeBar, joinTypeBar, layoutFold,
          leftLine, msgRevOption, profileItemContainer, selfNicknameBar, warningExtensionList);
    }
    // getResourceName turns the int id into its package:type/entry name, which ends in id/ plus
    // the layout id, for example id/group_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, and neither inflate overload catches it, so it reaches whoever called inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
