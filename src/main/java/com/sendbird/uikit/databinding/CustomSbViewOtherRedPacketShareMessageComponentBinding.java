/*
 * Gives typed, non-null references to a message view tree rooted at a RelativeLayout. It holds
 * nine looked-up children, among them a red-packet share info view, an auto-link message text
 * view, a content LinearLayout, a name table and three other text views. An inflate overload
 * builds the tree from one layout resource, then bind finds every child by id in a fixed order
 * before calling the private constructor. A missing child raises an exception naming it, so no
 * partly filled binding is returned. The root is stored both as rootView and as the public root
 * field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.calnotro.im.view.RedPacketShareInfoView;
import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewOtherRedPacketShareMessageComponentBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); bind stores the same object in root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final TableLayout layoutItemName;

  /**
   * A LinearLayout in this layout, so bind fails with a cast error if the view with this id is any
   * other type.
   */
  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final RedPacketShareInfoView layoutRpInfo;

  /**
   * Same view as rootView, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AutoLinkTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * Called only from bind after all nine lookups succeed, so it stores references and checks
   * nothing.
   */
  private CustomSbViewOtherRedPacketShareMessageComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivOfficialTag, @NonNull AppCompatImageView ivProfileView,
      @NonNull TableLayout layoutItemName, @NonNull LinearLayout layoutMsgContent,
      @NonNull RedPacketShareInfoView layoutRpInfo, @NonNull RelativeLayout root,
      @NonNull AutoLinkTextView tvMessage, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.layoutRpInfo = layoutRpInfo;
    this.root = root;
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

  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, leaving the returned root detached for the caller
    // to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. parent only lets the inflater build the root's layout params,
    // and attaching is done by addView below.
    View root = inflater.inflate(R.layout.custom_sb_view_other_red_packet_share_message_component, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each required child under rootView in order, stops at the first missing one, and throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static CustomSbViewOtherRedPacketShareMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that failed. For example,
    // if only layoutRpInfo is absent, the four earlier lookups succeed and id ends as
    // R.id.layoutRpInfo.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivProfileView;
      AppCompatImageView ivProfileView = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileView == null) {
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

      id = R.id.layoutRpInfo;
      RedPacketShareInfoView layoutRpInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRpInfo == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of any other type throws ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // Reached only when all nine lookups returned a view.
      return new CustomSbViewOtherRedPacketShareMessageComponentBinding((RelativeLayout) rootView,
          ivOfficialTag, ivProfileView, layoutItemName, layoutMsgContent, layoutRpInfo, root,
          tvMessage, tvNickname, tvRole, tvSentAt);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
