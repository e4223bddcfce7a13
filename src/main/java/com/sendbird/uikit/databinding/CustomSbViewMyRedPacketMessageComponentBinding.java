/*
 * Holds typed references to every view of the red packet message component layout. inflate loads
 * custom_sb_view_my_red_packet_message_component without attaching it, optionally adds it to a
 * parent, and passes it to bind. bind searches the root for fifteen ids in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names it. Only when all
 * fifteen are found is the holder built, and the root LinearLayout is then reachable both through
 * getRoot() and the root field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionListView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomSbViewMyRedPacketMessageComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivOfficialTag;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final PulseLoadingView ivStatus;

  @NonNull
  public final CircleImageView ivSymbol;

  /**
   * This field is backed by the id layout_item_name, unlike the other fields here, whose names
   * match their ids.
   */
  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final RelativeLayout layoutMsgContent;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final FrameLayout layoutSymbol;

  /**
   * This is the same object as getRoot(). bind casts it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout root;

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
   * The constructor is private, so instances come only from bind, after every argument has been
   * found non-null.
   */
  private CustomSbViewMyRedPacketMessageComponentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull ImageView ivOfficialTag,
      @NonNull AppCompatImageView ivShare, @NonNull PulseLoadingView ivStatus,
      @NonNull CircleImageView ivSymbol, @NonNull TableLayout layoutItemName,
      @NonNull RelativeLayout layoutMsgContent, @NonNull LinearLayout layoutStatus,
      @NonNull FrameLayout layoutSymbol, @NonNull LinearLayout root,
      @NonNull EmojiReactionListView rvEmojiReactionList, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvRole, @NonNull AppCompatTextView tvSentAt,
      @NonNull TextView tvStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivOfficialTag = ivOfficialTag;
    this.ivShare = ivShare;
    this.ivStatus = ivStatus;
    this.ivSymbol = ivSymbol;
    this.layoutItemName = layoutItemName;
    this.layoutMsgContent = layoutMsgContent;
    this.layoutStatus = layoutStatus;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot create LayoutParams from the root's layout
    // attributes, so the caller must supply params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added afterwards, so attachToParent true with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_sb_view_my_red_packet_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyRedPacketMessageComponentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.ivChain;
      // findChildViewById searches below rootView and returns null when the id is absent. Its
      // result is cast to the declared type, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      PulseLoadingView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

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

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      FrameLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      // The root is used directly with no lookup, so id still holds R.id.layoutSymbol at this
      // point. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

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

      // All fifteen lookups succeeded. The arguments follow the constructor's order, and the root
      // view goes in twice, once as the held root and once as the root field.
      return new CustomSbViewMyRedPacketMessageComponentBinding((LinearLayout) rootView, ivChain,
          ivOfficialTag, ivShare, ivStatus, ivSymbol, layoutItemName, layoutMsgContent,
          layoutStatus, layoutSymbol, root, rvEmojiReactionList, tvNickname, tvRole, tvSentAt,
          tvStatus, tvTitle);
    }
    // Only a break reaches this line. If both ivShare and tvRole are missing, the scan stops at
    // ivShare, so its full package:id/name resource name goes into the message and tvRole is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
