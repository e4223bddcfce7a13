/*
 * Gives typed, non-null references to a message view tree rooted at a RelativeLayout. It holds
 * fourteen looked-up children, among them two circular image views, an emoji reaction list,
 * content and symbol containers, and five text views. An inflate overload builds the tree from one
 * layout resource and passes the root to bind, which finds each child by id in a fixed order and
 * only then calls the private constructor. A missing child ends in an exception naming it, so a
 * partly filled binding cannot be returned. root and getRoot() return the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class CustomSbViewOtherRedPacketMessageComponentBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); bind stores the same object in root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivProfileView;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final RelativeLayout layoutMsgContent;

  @NonNull
  public final FrameLayout layoutSymbol;

  /**
   * Same view as rootView, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * bind requires the view with this id to be an EmojiReactionListView, or the lookup's assignment
   * fails with a cast error.
   */
  @NonNull
  public final EmojiReactionListView rvEmojiReactionList;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all fourteen children are found, so it stores references and checks
   * nothing.
   */
  private CustomSbViewOtherRedPacketMessageComponentBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatImageView ivProfileView, @NonNull AppCompatImageView ivShare,
      @NonNull CircleImageView ivSymbol, @NonNull TableLayout layoutItemName,
      @NonNull RelativeLayout layoutMsgContent, @NonNull FrameLayout layoutSymbol,
      @NonNull RelativeLayout root, @NonNull EmojiReactionListView rvEmojiReactionList,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvSentAt, @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivOfficialTag = ivOfficialTag;
    this.ivProfileView = ivProfileView;
    this.ivShare = ivShare;
    this.ivSymbol = ivSymbol;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.layoutSymbol = layoutSymbol;
    this.root = root;
    this.rvEmojiReactionList = rvEmojiReactionList;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewOtherRedPacketMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the returned root is detached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewOtherRedPacketMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. parent only supplies layout params for the
    // root, and attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.custom_sb_view_other_red_packet_message_component, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root whether or not it was attached.
    return bind(root);
  }

  /**
   * Searches under rootView for each required child, stops at the first one not found, and throws
   * instead of returning a partial binding.
   */
  @NonNull
  public static CustomSbViewOtherRedPacketMessageComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break leaves id holding the failed one. For example, if
    // ivChain exists but ivOfficialTag does not, id stays R.id.ivOfficialTag.
    missingId: {
      id = R.id.ivChain;
      // findChildViewById returns a generic type. A view with this id but of another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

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

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      // The id is spelled with underscores while the field is camelCase. Renaming the id in the
      // layout also requires changing this reference.
      id = R.id.layout_item_name;
      TableLayout layoutItemName = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      id = R.id.layoutMsgContent;
      RelativeLayout layoutMsgContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgContent == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.rvEmojiReactionList;
      EmojiReactionListView rvEmojiReactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiReactionList == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view.
      return new CustomSbViewOtherRedPacketMessageComponentBinding((RelativeLayout) rootView,
          ivChain, ivOfficialTag, ivProfileView, ivShare, ivSymbol, layoutItemName,
          layoutMsgContent, layoutSymbol, root, rvEmojiReactionList, tvNickname, tvRole, tvSentAt,
          tvStatus, tvTitle);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
