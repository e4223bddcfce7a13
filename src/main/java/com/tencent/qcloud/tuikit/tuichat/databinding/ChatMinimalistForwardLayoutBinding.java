/*
 * Binds chat_minimalist_forward_layout to typed fields: a RelativeLayout root holding TextViews, a
 * LinearLayout, an ImageView, a nested RelativeLayout, a plain View and a MessageRecyclerView.
 * inflate builds the tree and passes the root to bind. bind resolves seven required children by id
 * in a fixed order. It throws a NullPointerException naming the first missing child, otherwise it
 * returns one instance holding them all.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.MessageRecyclerView;

public final class ChatMinimalistForwardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final LinearLayout backBtnArea;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final MessageRecyclerView chatMessageLayout;

  /**
   * It shares the RelativeLayout type with the root but is a child found by its own id,
   * forward_title, not the root.
   */
  @NonNull
  public final RelativeLayout forwardTitle;

  @NonNull
  public final TextView middleTitle;

  /**
   * Typed as plain View, so a view of any class with id view_line satisfies the lookup.
   */
  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, which has checked each argument
   * for null first.
   */
  private ChatMinimalistForwardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView backBtn, @NonNull LinearLayout backBtnArea, @NonNull ImageView backIcon,
      @NonNull MessageRecyclerView chatMessageLayout, @NonNull RelativeLayout forwardTitle,
      @NonNull TextView middleTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.backBtnArea = backBtnArea;
    this.backIcon = backIcon;
    this.chatMessageLayout = chatMessageLayout;
    this.forwardTitle = forwardTitle;
    this.middleTitle = middleTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMinimalistForwardLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order back_btn, back_btn_area, back_icon, chat_message_layout,
    // forward_title, middle_title, view_line. For example, if back_icon is missing, id stays at
    // R.id.back_icon. That name is reported, and the later four are never searched.
    missingId: {
      id = R.id.back_btn;
      TextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.back_btn_area;
      LinearLayout backBtnArea = ViewBindings.findChildViewById(rootView, id);
      if (backBtnArea == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.chat_message_layout;
      MessageRecyclerView chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageLayout == null) {
        break missingId;
      }

      id = R.id.forward_title;
      RelativeLayout forwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (forwardTitle == null) {
        break missingId;
      }

      id = R.id.middle_title;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      // View is the widest type, so this lookup fails only when no view with that id exists.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. backBtn and middleTitle are both TextView, so
      // swapping them in the argument list would compile but bind the wrong views.
      return new ChatMinimalistForwardLayoutBinding((RelativeLayout) rootView, backBtn, backBtnArea,
          backIcon, chatMessageLayout, forwardTitle, middleTitle, viewLine);
    }
    // id still holds the first id whose lookup failed. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChatMinimalistForwardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMinimalistForwardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params. When attachToParent is true, parent must be non-null
    // because addView is called on it, and bind still runs after attaching.
    View root = inflater.inflate(R.layout.chat_minimalist_forward_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
