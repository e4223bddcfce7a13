/*
 * Holds the views of chat_reply_details_item_layout: a RelativeLayout root with a
 * MaxWidthFrameLayout (bottom_content_fl), content, message and title containers, an abstract
 * text, a UserIconView, and the two title views ImMyTitleView and ImOtherTitleView. The root is
 * also exposed as itemLeft. inflate creates the tree and always ends in bind. bind checks eight
 * child IDs one after another and constructs the holder only if all are present; otherwise it
 * throws, naming the first missing one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.component.im.ImMyTitleView;
import com.selnenor.pulse.component.im.ImOtherTitleView;
import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.UserIconView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class ChatReplyDetailsItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaxWidthFrameLayout bottomContentFl;

  /**
   * Same object as rootView, assigned in bind without a lookup.
   */
  @NonNull
  public final RelativeLayout itemLeft;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutMsg;

  @NonNull
  public final FrameLayout layoutTitle;

  @NonNull
  public final TextView msgAbstract;

  @NonNull
  public final UserIconView userIcon;

  @NonNull
  public final ImMyTitleView viewMyTitle;

  @NonNull
  public final ImOtherTitleView viewOtherTitle;

  private ChatReplyDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaxWidthFrameLayout bottomContentFl, @NonNull RelativeLayout itemLeft,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutMsg,
      @NonNull FrameLayout layoutTitle, @NonNull TextView msgAbstract,
      @NonNull UserIconView userIcon, @NonNull ImMyTitleView viewMyTitle,
      @NonNull ImOtherTitleView viewOtherTitle) {
    this.rootView = rootView;
    this.bottomContentFl = bottomContentFl;
    this.itemLeft = itemLeft;
    this.layoutContent = layoutContent;
    this.layoutMsg = layoutMsg;
    this.layoutTitle = layoutTitle;
    this.msgAbstract = msgAbstract;
    this.userIcon = userIcon;
    this.viewMyTitle = viewMyTitle;
    this.viewOtherTitle = viewOtherTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the attach is manual below, so attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.chat_reply_details_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatReplyDetailsItemLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and a failed check breaks out with id still set, so the
    // exception names exactly that view. The order is bottom_content_fl, layout_content,
    // layout_msg, layout_title, msg_abstract, user_icon, viewMyTitle, viewOtherTitle. For example,
    // if both msg_abstract and user_icon are absent, only msg_abstract is reported.
    int id;
    missingId: {
      id = R.id.bottom_content_fl;
      MaxWidthFrameLayout bottomContentFl = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentFl == null) {
        break missingId;
      }

      // itemLeft is the root cast, not a lookup. It is set between the first and second checks and
      // leaves id unchanged. A root that is not a RelativeLayout throws ClassCastException here,
      // before any later check runs.
      RelativeLayout itemLeft = (RelativeLayout) rootView;

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_msg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layout_title;
      FrameLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.msg_abstract;
      TextView msgAbstract = ViewBindings.findChildViewById(rootView, id);
      if (msgAbstract == null) {
        break missingId;
      }

      id = R.id.user_icon;
      UserIconView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Both title views are required, so bind fails unless the layout contains viewMyTitle as
      // well as viewOtherTitle.
      id = R.id.viewMyTitle;
      ImMyTitleView viewMyTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMyTitle == null) {
        break missingId;
      }

      id = R.id.viewOtherTitle;
      ImOtherTitleView viewOtherTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherTitle == null) {
        break missingId;
      }

      // The same RelativeLayout cast was already made for itemLeft, so by this point it cannot
      // fail.
      return new ChatReplyDetailsItemLayoutBinding((RelativeLayout) rootView, bottomContentFl,
          itemLeft, layoutContent, layoutMsg, layoutTitle, msgAbstract, userIcon, viewMyTitle,
          viewOtherTitle);
    }
    // This is reached only by a break; getResourceName gives the readable ID name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
