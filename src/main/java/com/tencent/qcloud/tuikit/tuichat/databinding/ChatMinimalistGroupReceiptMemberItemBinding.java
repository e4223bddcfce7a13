/*
 * Binds the receipt member list item, a LinearLayout root containing a ShadeImageView and a
 * TextView. bind looks up the two children and reuses the root itself as the selectableContactItem
 * field. If either child is not found, it throws with the missing view's resource name. inflate
 * wraps this with layout inflation.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.component.gatherimage.ShadeImageView;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatMinimalistGroupReceiptMemberItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadeImageView avatarImg;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the same object as rootView, so changes made through either act on the one root view.
   */
  @NonNull
  public final LinearLayout selectableContactItem;

  private ChatMinimalistGroupReceiptMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull ShadeImageView avatarImg, @NonNull TextView nameTv,
      @NonNull LinearLayout selectableContactItem) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.nameTv = nameTv;
    this.selectableContactItem = selectableContactItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_minimalist_group_receipt_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMinimalistGroupReceiptMemberItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so that it can be reported.
    int id;
    missingId: {
      id = R.id.avatar_img;
      ShadeImageView avatarImg = (ShadeImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Not searched for like the other views; the root is reused directly, so this step cannot
      // fail and needs no update to id.
      LinearLayout selectableContactItem = (LinearLayout) rootView;

      return new ChatMinimalistGroupReceiptMemberItemBinding((LinearLayout) rootView, avatarImg,
          nameTv, selectableContactItem);
    }
    // id still holds the last id tried, avatar_img or name_tv, so getResourceName yields a name
    // such as one ending in id/name_tv for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
