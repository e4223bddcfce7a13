/*
 * Holds typed references to the red packet share message component views. inflate loads
 * custom_sb_view_my_red_packet_share_message_component unattached, optionally adds it to a parent,
 * and hands it to bind. bind searches the root for eight ids in a fixed order and throws a
 * NullPointerException naming the first absent one. Only when all eight are found is the holder
 * built, with the root LinearLayout also stored in the root field.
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

import com.calnotro.im.view.RedPacketShareInfoView;
import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.AutoLinkTextView;

public final class CustomSbViewMyRedPacketShareMessageComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOfficialTag;

  /**
   * This field is looked up under layout_item_name, the only id here not spelled like its field.
   */
  @NonNull
  public final TableLayout layoutItemName;

  @NonNull
  public final LinearLayout layoutMsgContent;

  @NonNull
  public final RedPacketShareInfoView layoutRpInfo;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AutoLinkTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvRole;

  @NonNull
  public final AppCompatTextView tvSentAt;

  /**
   * The constructor is private, so every instance comes from bind after all eight lookups have
   * succeeded.
   */
  private CustomSbViewMyRedPacketShareMessageComponentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOfficialTag, @NonNull TableLayout layoutItemName,
      @NonNull LinearLayout layoutMsgContent, @NonNull RedPacketShareInfoView layoutRpInfo,
      @NonNull LinearLayout root, @NonNull AutoLinkTextView tvMessage,
      @NonNull AppCompatTextView tvNickname, @NonNull AppCompatTextView tvRole,
      @NonNull AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout attributes, so the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Adding happens by hand afterwards, so attachToParent true with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_sb_view_my_red_packet_share_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSbViewMyRedPacketShareMessageComponentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing one.
    int id;
    missingId: {
      id = R.id.ivOfficialTag;
      // findChildViewById returns null for an absent id, which triggers the break. A view of the
      // wrong type under the id instead throws ClassCastException on assignment.
      ImageView ivOfficialTag = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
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

      // The root is reused with no lookup, so id keeps R.id.layoutRpInfo here. A root that is not
      // a LinearLayout throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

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

      return new CustomSbViewMyRedPacketShareMessageComponentBinding((LinearLayout) rootView, ivOfficialTag,
          layoutItemName, layoutMsgContent, layoutRpInfo, root, tvMessage, tvNickname, tvRole,
          tvSentAt);
    }
    // For example, if layoutRpInfo is missing, id still holds R.id.layoutRpInfo, the message names
    // it, and tvMessage through tvSentAt are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
