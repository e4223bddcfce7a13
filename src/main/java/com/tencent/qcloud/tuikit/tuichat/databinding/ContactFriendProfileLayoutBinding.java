/*
 * Binds contact_friend_profile_layout, a LinearLayout root with nineteen named children, and
 * exposes each as a public final field. The children include text views, LineControllerView rows,
 * nested layout containers, a ShadeImageView and a TitleBarLayout. The inflate overloads create
 * the tree and call bind, which looks up every child in a fixed order and passes all of them to
 * the private constructor. The first missing id stops the lookups and is reported by name, so a
 * binding exists only when the whole layout matches. A view added to the layout needs a new field,
 * constructor parameter and lookup together.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.LineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ContactFriendProfileLayoutBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, and getRoot returns it with that type, so callers
   * can use LinearLayout methods without their own cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addFriendButton;

  @NonNull
  public final LineControllerView blackList;

  @NonNull
  public final TextView btnClearChatHistory;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LineControllerView chatBackground;

  @NonNull
  public final LineControllerView chatToTop;

  @NonNull
  public final LinearLayout extensionList;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  @NonNull
  public final RelativeLayout friendDetailArea;

  @NonNull
  public final ShadeImageView friendIcon;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final LinearLayout friendSettingsArea;

  @NonNull
  public final TextView friendSignature;

  @NonNull
  public final TextView friendSignatureTag;

  @NonNull
  public final TitleBarLayout friendTitleBar;

  @NonNull
  public final LineControllerView msgRevOpt;

  @NonNull
  public final LineControllerView remark;

  @NonNull
  public final LinearLayout warningExtensionList;

  /**
   * Arguments are assigned by position, and many share a type: eight TextViews, five
   * LineControllerViews and three LinearLayouts. Swapping two same-typed arguments at the call in
   * bind would compile and silently bind the wrong views.
   */
  private ContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFriendButton, @NonNull LineControllerView blackList,
      @NonNull TextView btnClearChatHistory, @NonNull TextView btnDelete,
      @NonNull LineControllerView chatBackground, @NonNull LineControllerView chatToTop,
      @NonNull LinearLayout extensionList, @NonNull TextView friendAccount,
      @NonNull TextView friendAccountTag, @NonNull RelativeLayout friendDetailArea,
      @NonNull ShadeImageView friendIcon, @NonNull TextView friendNickName,
      @NonNull LinearLayout friendSettingsArea, @NonNull TextView friendSignature,
      @NonNull TextView friendSignatureTag, @NonNull TitleBarLayout friendTitleBar,
      @NonNull LineControllerView msgRevOpt, @NonNull LineControllerView remark,
      @NonNull LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.addFriendButton = addFriendButton;
    this.blackList = blackList;
    this.btnClearChatHistory = btnClearChatHistory;
    this.btnDelete = btnDelete;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.extensionList = extensionList;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendDetailArea = friendDetailArea;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendSettingsArea = friendSettingsArea;
    this.friendSignature = friendSignature;
    this.friendSignatureTag = friendSignatureTag;
    this.friendTitleBar = friendTitleBar;
    this.msgRevOpt = msgRevOpt;
    this.remark = remark;
    this.warningExtensionList = warningExtensionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false so that bind always receives the layout's own root,
    // which inflating with attachToRoot true would not return. parent still supplies layout
    // params, and it is added to only below.
    View root = inflater.inflate(R.layout.contact_friend_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Nineteen lookups run in field order, each ending the block on null. For example, if the
    // first six resolve and extension_list is missing, id holds R.id.extension_list and later
    // views such as friend_account are never searched.
    missingId: {
      id = R.id.add_friend_button;
      // findChildViewById searches the views inside rootView, not rootView itself, so each id here
      // must belong to a descendant of the root.
      TextView addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.blackList;
      LineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_clear_chat_history;
      TextView btnClearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnClearChatHistory == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chat_background;
      LineControllerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      LineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.extension_list;
      LinearLayout extensionList = ViewBindings.findChildViewById(rootView, id);
      if (extensionList == null) {
        break missingId;
      }

      id = R.id.friend_account;
      TextView friendAccount = ViewBindings.findChildViewById(rootView, id);
      if (friendAccount == null) {
        break missingId;
      }

      id = R.id.friend_account_tag;
      TextView friendAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (friendAccountTag == null) {
        break missingId;
      }

      id = R.id.friend_detail_area;
      RelativeLayout friendDetailArea = ViewBindings.findChildViewById(rootView, id);
      if (friendDetailArea == null) {
        break missingId;
      }

      // The result is typed as ShadeImageView, so the view at friend_icon must be that class or a
      // subclass, or bind throws ClassCastException at this lookup.
      id = R.id.friend_icon;
      ShadeImageView friendIcon = ViewBindings.findChildViewById(rootView, id);
      if (friendIcon == null) {
        break missingId;
      }

      id = R.id.friend_nick_name;
      TextView friendNickName = ViewBindings.findChildViewById(rootView, id);
      if (friendNickName == null) {
        break missingId;
      }

      id = R.id.friend_settings_area;
      LinearLayout friendSettingsArea = ViewBindings.findChildViewById(rootView, id);
      if (friendSettingsArea == null) {
        break missingId;
      }

      id = R.id.friend_signature;
      TextView friendSignature = ViewBindings.findChildViewById(rootView, id);
      if (friendSignature == null) {
        break missingId;
      }

      id = R.id.friend_signature_tag;
      TextView friendSignatureTag = ViewBindings.findChildViewById(rootView, id);
      if (friendSignatureTag == null) {
        break missingId;
      }

      id = R.id.friend_title_bar;
      TitleBarLayout friendTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (friendTitleBar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      LineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.remark;
      LineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // warning_extension_list is the last lookup, so a miss here is reported only after all
      // eighteen earlier ids resolved.
      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found, so none of the @NonNull fields is ever
      // null.
      return new ContactFriendProfileLayoutBinding((LinearLayout) rootView, addFriendButton,
          blackList, btnClearChatHistory, btnDelete, chatBackground, chatToTop, extensionList,
          friendAccount, friendAccountTag, friendDetailArea, friendIcon, friendNickName,
          friendSettingsArea, friendSignature, friendSignatureTag, friendTitleBar, msgRevOpt, remark,
          warningExtensionList);
    }
    // Runs only after a break. id then names the failed lookup, and its resource name forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
