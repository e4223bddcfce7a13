/*
 * Holds the views of one page in chat_face_page_item_layout, whose root is a RelativeLayout: two
 * RecyclerView lists with their text labels, a NestedScrollView, and a CardView area plus delete
 * and send controls. inflate builds the tree and passes it to bind, the only place where views are
 * looked up. bind resolves all eight children in declaration order and aborts with a
 * NullPointerException at the first absent one, so every field of a returned binding is non-null.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tuikit.tuichat.R;

import androidx.viewbinding.ViewBindings;

public final class ChatFacePageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView controlButtonArea;

  @NonNull
  public final ImageView deleteButton;

  /**
   * faceGroupList and faceRecentUseList are both RecyclerViews and are told apart only by their
   * IDs. Swapping the IDs in the layout would swap the fields without any error.
   */
  @NonNull
  public final RecyclerView faceGroupList;

  @NonNull
  public final TextView faceGroupName;

  @NonNull
  public final RecyclerView faceRecentUseList;

  @NonNull
  public final NestedScrollView faceScrollView;

  @NonNull
  public final TextView recentUseText;

  @NonNull
  public final TextView sendButton;

  private ChatFacePageItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView controlButtonArea, @NonNull ImageView deleteButton,
      @NonNull RecyclerView faceGroupList, @NonNull TextView faceGroupName,
      @NonNull RecyclerView faceRecentUseList, @NonNull NestedScrollView faceScrollView,
      @NonNull TextView recentUseText, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.controlButtonArea = controlButtonArea;
    this.deleteButton = deleteButton;
    this.faceGroupList = faceGroupList;
    this.faceGroupName = faceGroupName;
    this.faceRecentUseList = faceRecentUseList;
    this.faceScrollView = faceScrollView;
    this.recentUseText = recentUseText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFacePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached tree that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFacePageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does. This keeps the parent's layout parameters
    // on the root in both cases, and it requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_face_page_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFacePageItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so it names whichever view failed when a break leaves
    // the block. For example, a missing send_button is reported only after the seven earlier views
    // were found.
    missingId: {
      id = R.id.control_button_area;
      CardView controlButtonArea = ViewBindings.findChildViewById(rootView, id);
      if (controlButtonArea == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.face_group_list;
      RecyclerView faceGroupList = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupList == null) {
        break missingId;
      }

      id = R.id.face_group_name;
      TextView faceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (faceGroupName == null) {
        break missingId;
      }

      id = R.id.face_recent_use_list;
      RecyclerView faceRecentUseList = ViewBindings.findChildViewById(rootView, id);
      if (faceRecentUseList == null) {
        break missingId;
      }

      id = R.id.face_scroll_view;
      // The result is cast to NestedScrollView at this assignment. A view of another type with
      // this ID would throw ClassCastException here instead of the missing-view error.
      NestedScrollView faceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (faceScrollView == null) {
        break missingId;
      }

      id = R.id.recent_use_text;
      TextView recentUseText = ViewBindings.findChildViewById(rootView, id);
      if (recentUseText == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      return new ChatFacePageItemLayoutBinding((RelativeLayout) rootView, controlButtonArea,
          deleteButton, faceGroupList, faceGroupName, faceRecentUseList, faceScrollView,
          recentUseText, sendButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
