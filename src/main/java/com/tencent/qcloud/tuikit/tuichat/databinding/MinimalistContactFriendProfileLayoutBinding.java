/*
 * Binds the minimalist friend profile layout, a LinearLayout root holding twenty-one required
 * child views, to typed public fields. Both inflate overloads inflate without attaching,
 * optionally add the root to parent, and then call bind. bind resolves every child by id in a
 * fixed order and constructs the holder only after all of them are found. The first missing id
 * stops the search and is reported in a NullPointerException. The fields are final and set once in
 * the private constructor, so a holder never carries a partial set of views.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MinimalistLineControllerView;
import com.tencent.qcloud.tuikit.timcommon.component.MinimalistTitleBar;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistContactFriendProfileLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The add_friend_* group of views and the friend_* group are separate children found by distinct
   * ids; this class holds both and does not choose which one is shown.
   */
  @NonNull
  public final TextView addFriendAccount;

  @NonNull
  public final TextView addFriendAccountTag;

  @NonNull
  public final LinearLayout addFriendArea;

  @NonNull
  public final TextView addFriendButton;

  @NonNull
  public final RoundCornerImageView addFriendIcon;

  @NonNull
  public final TextView addFriendNickName;

  /**
   * Seven fields share the MinimalistLineControllerView type: this one through clearChatHistory,
   * plus msgRevOpt and remark. The compiler therefore cannot catch a mixed-up constructor argument
   * among them.
   */
  @NonNull
  public final MinimalistLineControllerView blackList;

  @NonNull
  public final MinimalistLineControllerView btnDelete;

  @NonNull
  public final MinimalistLineControllerView chatBackground;

  @NonNull
  public final MinimalistLineControllerView chatToTop;

  @NonNull
  public final MinimalistLineControllerView clearChatHistory;

  @NonNull
  public final TextView friendAccount;

  @NonNull
  public final TextView friendAccountTag;

  /**
   * friendArea is a ScrollView found by id like the other children; it is not the root, which is a
   * LinearLayout.
   */
  @NonNull
  public final ScrollView friendArea;

  @NonNull
  public final ShadeImageView friendIcon;

  @NonNull
  public final TextView friendNickName;

  @NonNull
  public final MinimalistTitleBar friendTitleBar;

  @NonNull
  public final MinimalistLineControllerView msgRevOpt;

  /**
   * Only the RecyclerView reference is held here; this class sets no adapter or layout manager, so
   * the caller must supply them before items can be laid out.
   */
  @NonNull
  public final RecyclerView profileItemContainer;

  @NonNull
  public final MinimalistLineControllerView remark;

  @NonNull
  public final LinearLayout warningExtensionList;

  /**
   * Parameter order is alphabetical by field and must match the single call in bind. With seven
   * TextViews and seven MinimalistLineControllerViews, a transposition still compiles and wires
   * the wrong view.
   */
  private MinimalistContactFriendProfileLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addFriendAccount, @NonNull TextView addFriendAccountTag,
      @NonNull LinearLayout addFriendArea, @NonNull TextView addFriendButton,
      @NonNull RoundCornerImageView addFriendIcon, @NonNull TextView addFriendNickName,
      @NonNull MinimalistLineControllerView blackList,
      @NonNull MinimalistLineControllerView btnDelete,
      @NonNull MinimalistLineControllerView chatBackground,
      @NonNull MinimalistLineControllerView chatToTop,
      @NonNull MinimalistLineControllerView clearChatHistory, @NonNull TextView friendAccount,
      @NonNull TextView friendAccountTag, @NonNull ScrollView friendArea,
      @NonNull ShadeImageView friendIcon, @NonNull TextView friendNickName,
      @NonNull MinimalistTitleBar friendTitleBar, @NonNull MinimalistLineControllerView msgRevOpt,
      @NonNull RecyclerView profileItemContainer, @NonNull MinimalistLineControllerView remark,
      @NonNull LinearLayout warningExtensionList) {
    this.rootView = rootView;
    this.addFriendAccount = addFriendAccount;
    this.addFriendAccountTag = addFriendAccountTag;
    this.addFriendArea = addFriendArea;
    this.addFriendButton = addFriendButton;
    this.addFriendIcon = addFriendIcon;
    this.addFriendNickName = addFriendNickName;
    this.blackList = blackList;
    this.btnDelete = btnDelete;
    this.chatBackground = chatBackground;
    this.chatToTop = chatToTop;
    this.clearChatHistory = clearChatHistory;
    this.friendAccount = friendAccount;
    this.friendAccountTag = friendAccountTag;
    this.friendArea = friendArea;
    this.friendIcon = friendIcon;
    this.friendNickName = friendNickName;
    this.friendTitleBar = friendTitleBar;
    this.msgRevOpt = msgRevOpt;
    this.profileItemContainer = profileItemContainer;
    this.remark = remark;
    this.warningExtensionList = warningExtensionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view bind received; when inflate attached it, this root already has a
    // parent and must be removed before being added to another ViewGroup.
    return rootView;
  }

  @NonNull
  public static MinimalistContactFriendProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to resolve against; use the
    // other overload with a parent when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistContactFriendProfileLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, bind receives the inflated root rather than parent, and
    // adding it to parent afterwards keeps that true even when attachToParent is set.
    View root = inflater.inflate(R.layout.minimalist_contact_friend_profile_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistContactFriendProfileLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in the same order as the fields. If several ids are missing, for example
    // add_friend_button and remark, only add_friend_button is named because it is checked first.
    missingId: {
      id = R.id.add_friend_account;
      // Each assignment narrows the generic result to the declared type, so a view of a different
      // class under this id throws ClassCastException rather than yielding null.
      TextView addFriendAccount = ViewBindings.findChildViewById(rootView, id);
      if (addFriendAccount == null) {
        break missingId;
      }

      id = R.id.add_friend_account_tag;
      TextView addFriendAccountTag = ViewBindings.findChildViewById(rootView, id);
      if (addFriendAccountTag == null) {
        break missingId;
      }

      id = R.id.add_friend_area;
      LinearLayout addFriendArea = ViewBindings.findChildViewById(rootView, id);
      if (addFriendArea == null) {
        break missingId;
      }

      id = R.id.add_friend_button;
      TextView addFriendButton = ViewBindings.findChildViewById(rootView, id);
      if (addFriendButton == null) {
        break missingId;
      }

      id = R.id.add_friend_icon;
      RoundCornerImageView addFriendIcon = ViewBindings.findChildViewById(rootView, id);
      if (addFriendIcon == null) {
        break missingId;
      }

      id = R.id.add_friend_nick_name;
      TextView addFriendNickName = ViewBindings.findChildViewById(rootView, id);
      if (addFriendNickName == null) {
        break missingId;
      }

      id = R.id.blackList;
      MinimalistLineControllerView blackList = ViewBindings.findChildViewById(rootView, id);
      if (blackList == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      MinimalistLineControllerView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.chat_background;
      MinimalistLineControllerView chatBackground = ViewBindings.findChildViewById(rootView, id);
      if (chatBackground == null) {
        break missingId;
      }

      id = R.id.chat_to_top;
      MinimalistLineControllerView chatToTop = ViewBindings.findChildViewById(rootView, id);
      if (chatToTop == null) {
        break missingId;
      }

      id = R.id.clear_chat_history;
      MinimalistLineControllerView clearChatHistory = ViewBindings.findChildViewById(rootView, id);
      if (clearChatHistory == null) {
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

      id = R.id.friend_area;
      // The search covers each child's whole subtree, so ids nested inside friend_area are found
      // as well, and nesting does not change the lookup order.
      ScrollView friendArea = ViewBindings.findChildViewById(rootView, id);
      if (friendArea == null) {
        break missingId;
      }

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

      id = R.id.friend_title_bar;
      MinimalistTitleBar friendTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (friendTitleBar == null) {
        break missingId;
      }

      id = R.id.msg_rev_opt;
      MinimalistLineControllerView msgRevOpt = ViewBindings.findChildViewById(rootView, id);
      if (msgRevOpt == null) {
        break missingId;
      }

      id = R.id.profile_item_container;
      RecyclerView profileItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileItemContainer == null) {
        break missingId;
      }

      id = R.id.remark;
      MinimalistLineControllerView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.warning_extension_list;
      LinearLayout warningExtensionList = ViewBindings.findChildViewById(rootView, id);
      if (warningExtensionList == null) {
        break missingId;
      }

      // Cast last, after all twenty-one lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException only at this point.
      return new MinimalistContactFriendProfileLayoutBinding((LinearLayout) rootView,
          addFriendAccount, addFriendAccountTag, addFriendArea, addFriendButton, addFriendIcon,
          addFriendNickName, blackList, btnDelete, chatBackground, chatToTop, clearChatHistory,
          friendAccount, friendAccountTag, friendArea, friendIcon, friendNickName, friendTitleBar,
          msgRevOpt, profileItemContainer, remark, warningExtensionList);
    }
    // id still holds the value set just before the failed lookup, which is why each step assigns
    // id before calling findChildViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
