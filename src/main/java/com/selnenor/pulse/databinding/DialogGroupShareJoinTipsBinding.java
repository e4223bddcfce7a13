/*
 * Holds typed references to the views of the dialog_group_share_join_tips layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and hand its root to bind. bind finds the nine required children by id and checks each one
 * before it builds the holder. A single missing child aborts the call with an exception naming its
 * id, so every public field of a built instance is non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.GroupAvatarView;

public final class DialogGroupShareJoinTipsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  private final LinearLayout rootView;

  public final TextView followUserListTips;

  public final GroupAvatarView groupAvatarView;

  public final AppCompatImageView ivConditionStatus;

  public final LinearLayout layoutCondition;

  public final TextView tvCancel;

  public final TextView tvConditionStatus;

  public final TextView tvConditionTitle;

  public final TextView tvGroupName;

  public final TextView tvJoin;

  /**
   * Private so that bind is the only way to build an instance, and it does so only after every
   * child has been checked for null.
   */
  private DialogGroupShareJoinTipsBinding(LinearLayout rootView, TextView followUserListTips,
      GroupAvatarView groupAvatarView, AppCompatImageView ivConditionStatus,
      LinearLayout layoutCondition, TextView tvCancel, TextView tvConditionStatus,
      TextView tvConditionTitle, TextView tvGroupName, TextView tvJoin) {
    this.rootView = rootView;
    this.followUserListTips = followUserListTips;
    this.groupAvatarView = groupAvatarView;
    this.ivConditionStatus = ivConditionStatus;
    this.layoutCondition = layoutCondition;
    this.tvCancel = tvCancel;
    this.tvConditionStatus = tvConditionStatus;
    this.tvConditionTitle = tvConditionTitle;
    this.tvGroupName = tvGroupName;
    this.tvJoin = tvJoin;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to resolve the root's XML layout attributes
   * against.
   */
  public static DialogGroupShareJoinTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogGroupShareJoinTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done afterwards by addView. A
    // given parent still shapes the root's layout parameters, and with attachToParent true the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_group_share_join_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several children are missing the exception names the
   * first in this sequence. For example, with both tvCancel and tvJoin absent, the message names
   * tvCancel.
   */
  public static DialogGroupShareJoinTipsBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.follow_user_list_tips;
      TextView followUserListTips = ViewBindings.findChildViewById(rootView, id);
      if (followUserListTips == null) {
        break missingId;
      }

      id = R.id.groupAvatarView;
      GroupAvatarView groupAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (groupAvatarView == null) {
        break missingId;
      }

      id = R.id.ivConditionStatus;
      AppCompatImageView ivConditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConditionStatus == null) {
        break missingId;
      }

      id = R.id.layoutCondition;
      LinearLayout layoutCondition = ViewBindings.findChildViewById(rootView, id);
      if (layoutCondition == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConditionStatus;
      TextView tvConditionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionStatus == null) {
        break missingId;
      }

      id = R.id.tvConditionTitle;
      TextView tvConditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionTitle == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root itself to be a
      // LinearLayout, otherwise ClassCastException is thrown instead of the missing-id error.
      return new DialogGroupShareJoinTipsBinding((LinearLayout) rootView, followUserListTips,
          groupAvatarView, ivConditionStatus, layoutCondition, tvCancel, tvConditionStatus,
          tvConditionTitle, tvGroupName, tvJoin);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // This runs only after a break, when id holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
