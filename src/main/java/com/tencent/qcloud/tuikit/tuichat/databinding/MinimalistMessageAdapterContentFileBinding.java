/*
 * Binds the minimalist file message content layout: a ConstraintLayout root with a LinearLayout
 * content area, a file icon, name and size TextViews and a TimeInLineTextLayout. Both inflate
 * overloads end in bind. Here every field besides rootView comes from a child lookup, in the order
 * file_content, file_icon_iv, file_msg_time_in_line_text, file_name_tv, file_size_tv. The first
 * missing id ends the lookup with a NullPointerException naming it, so the constructor runs only
 * with all five children found.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class MinimalistMessageAdapterContentFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fileContent;

  @NonNull
  public final ImageView fileIconIv;

  @NonNull
  public final TimeInLineTextLayout fileMsgTimeInLineText;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  private MinimalistMessageAdapterContentFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fileContent, @NonNull ImageView fileIconIv,
      @NonNull TimeInLineTextLayout fileMsgTimeInLineText, @NonNull TextView fileNameTv,
      @NonNull TextView fileSizeTv) {
    this.rootView = rootView;
    this.fileContent = fileContent;
    this.fileIconIv = fileIconIv;
    this.fileMsgTimeInLineText = fileMsgTimeInLineText;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinimalistMessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinimalistMessageAdapterContentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the check below attaches the root and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.minimalist_message_adapter_content_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinimalistMessageAdapterContentFileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.file_content;
      // file_content is a child of the root, not the root itself, so it is found by lookup; a view
      // of another type under that id throws ClassCastException.
      LinearLayout fileContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileContent == null) {
        break missingId;
      }

      id = R.id.file_icon_iv;
      ImageView fileIconIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fileIconIv == null) {
        break missingId;
      }

      id = R.id.file_msg_time_in_line_text;
      TimeInLineTextLayout fileMsgTimeInLineText = (TimeInLineTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (fileMsgTimeInLineText == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException rather than the missing-view error.
      return new MinimalistMessageAdapterContentFileBinding((ConstraintLayout) rootView, fileContent,
          fileIconIv, fileMsgTimeInLineText, fileNameTv, fileSizeTv);
    }
    // For example, if the first three lookups succeed and file_name_tv is absent, id holds
    // file_name_tv and file_size_tv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
