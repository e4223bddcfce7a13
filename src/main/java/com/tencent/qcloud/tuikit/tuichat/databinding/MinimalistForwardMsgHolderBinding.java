/*
 * Binds the minimalist forward-message holder layout: a ConstraintLayout root with a title, a
 * record label, a content LinearLayout, a TimeInLineTextLayout and three included content lines.
 * Both inflate overloads end in bind, which finds each required child by id in a fixed order and
 * throws a NullPointerException naming the first one missing. Each included line is wrapped in its
 * own ChatForwardMsgContentLineLayoutBinding, built by that class's bind on the included root, so
 * a line lacking its own children fails there rather than here. forwardMsgLayout and rootView
 * refer to the same root view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistForwardMsgHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatRecordTv;

  /**
   * Nested binding for the included first_line view; secondLine and thirdLine have the same type,
   * so all three lines expose the same set of child fields.
   */
  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding firstLine;

  @NonNull
  public final LinearLayout forwardMsgContent;

  @NonNull
  public final ConstraintLayout forwardMsgLayout;

  @NonNull
  public final TimeInLineTextLayout mergeMsgTimeInLineText;

  @NonNull
  public final TextView msgForwardTitle;

  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding secondLine;

  @NonNull
  public final ChatForwardMsgContentLineLayoutBinding thirdLine;

  private MinimalistForwardMsgHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chatRecordTv, @NonNull ChatForwardMsgContentLineLayoutBinding firstLine,
      @NonNull LinearLayout forwardMsgContent, @NonNull ConstraintLayout forwardMsgLayout,
      @NonNull TimeInLineTextLayout mergeMsgTimeInLineText, @NonNull TextView msgForwardTitle,
      @NonNull ChatForwardMsgContentLineLayoutBinding secondLine,
      @NonNull ChatForwardMsgContentLineLayoutBinding thirdLine) {
    this.rootView = rootView;
    this.chatRecordTv = chatRecordTv;
    this.firstLine = firstLine;
    this.forwardMsgContent = forwardMsgContent;
    this.forwardMsgLayout = forwardMsgLayout;
    this.mergeMsgTimeInLineText = mergeMsgTimeInLineText;
    this.msgForwardTitle = msgForwardTitle;
    this.secondLine = secondLine;
    this.thirdLine = thirdLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no container layout params until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the check below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.minimalist_forward_msg_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistForwardMsgHolderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chat_record_tv;
      TextView chatRecordTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chatRecordTv == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an error inside the first included
      // line is raised before a later missing id of this layout could be reported.
      ChatForwardMsgContentLineLayoutBinding binding_firstLine = ChatForwardMsgContentLineLayoutBinding.bind(firstLine);

      id = R.id.forward_msg_content;
      LinearLayout forwardMsgContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forwardMsgContent == null) {
        break missingId;
      }

      // The root carries this id itself and findChildViewById does not match the root, so it is
      // cast directly; a root of another type throws ClassCastException.
      ConstraintLayout forwardMsgLayout = (ConstraintLayout) rootView;

      id = R.id.merge_msg_time_in_line_text;
      TimeInLineTextLayout mergeMsgTimeInLineText = (TimeInLineTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (mergeMsgTimeInLineText == null) {
        break missingId;
      }

      id = R.id.msg_forward_title;
      TextView msgForwardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msgForwardTitle == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }
      ChatForwardMsgContentLineLayoutBinding binding_secondLine = ChatForwardMsgContentLineLayoutBinding.bind(secondLine);

      id = R.id.third_line;
      View thirdLine = ViewBindings.findChildViewById(rootView, id);
      if (thirdLine == null) {
        break missingId;
      }
      ChatForwardMsgContentLineLayoutBinding binding_thirdLine = ChatForwardMsgContentLineLayoutBinding.bind(thirdLine);

      return new MinimalistForwardMsgHolderBinding((ConstraintLayout) rootView, chatRecordTv,
          binding_firstLine, forwardMsgContent, forwardMsgLayout, mergeMsgTimeInLineText,
          msgForwardTitle, binding_secondLine, binding_thirdLine);
    }
    // id holds the lookup that failed; for example, if chat_record_tv and first_line are found but
    // forward_msg_content is not, the message names forward_msg_content. getResourceName gives a
    // full name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
