/*
 * Gives typed access to the views of a LinearLayout-rooted layout: six children found by id, plus
 * the root, which the code refers to as root. inflate creates the layout, optionally attaches it,
 * then calls bind. bind resolves the children in field order and throws on the first one it cannot
 * find, so a returned binding never has a null child field.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnotro.im.view.GroupShareInfoView;
import com.sendbird.uikit.R;

public final class CustomSbViewMyGroupShareMessageComponentBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as the public root field.
   */
  private final LinearLayout rootView;

  public final ImageView ivOfficialTag;

  public final GroupShareInfoView layoutGroupShare;

  public final TableLayout layoutItemName;

  /**
   * The root view itself, not a looked-up child, so it is never reported as missing.
   */
  public final LinearLayout root;

  public final AppCompatTextView tvNickname;

  public final AppCompatTextView tvRole;

  public final AppCompatTextView tvSentAt;

  private CustomSbViewMyGroupShareMessageComponentBinding(LinearLayout rootView,
      ImageView ivOfficialTag, GroupShareInfoView layoutGroupShare, TableLayout layoutItemName,
      LinearLayout root, AppCompatTextView tvNickname, AppCompatTextView tvRole,
      AppCompatTextView tvSentAt) {
    this.rootView = rootView;
    this.ivOfficialTag = ivOfficialTag;
    this.layoutGroupShare = layoutGroupShare;
    this.layoutItemName = layoutItemName;
    this.root = root;
    this.tvNickname = tvNickname;
    this.tvRole = tvRole;
    this.tvSentAt = tvSentAt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CustomSbViewMyGroupShareMessageComponentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only informs layout parameters during inflation. The explicit addView is what
   * attaches, and it needs a non-null parent when attachToParent is true.
   */
  public static CustomSbViewMyGroupShareMessageComponentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_sb_view_my_group_share_message_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSbViewMyGroupShareMessageComponentBinding bind(View rootView) {
    int id;
    // Any null lookup breaks out with id left at that view's id. For example, a layout without
    // tvRole would report R.id.tvRole even if tvSentAt were also absent.
    missingId: {
      id = R.id.ivOfficialTag;
      ImageView ivOfficialTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialTag == null) {
        break missingId;
      }

      id = R.id.layoutGroupShare;
      GroupShareInfoView layoutGroupShare = (GroupShareInfoView) ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupShare == null) {
        break missingId;
      }

      id = R.id.layout_item_name;
      TableLayout layoutItemName = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutItemName == null) {
        break missingId;
      }

      // Cast directly; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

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

      return new CustomSbViewMyGroupShareMessageComponentBinding((LinearLayout) rootView, ivOfficialTag,
          layoutGroupShare, layoutItemName, root, tvNickname, tvRole, tvSentAt);
    }
    // Reached only by a break, so this names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
