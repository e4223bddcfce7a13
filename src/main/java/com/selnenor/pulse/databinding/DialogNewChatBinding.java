/*
 * Wraps the dialog_new_chat layout in typed references to three required LinearLayout children
 * under a LinearLayout root. inflate builds the tree and calls bind, which finds
 * layoutCreateGroup, layoutNewChat and layoutScanQR in that order. bind throws with the resource
 * name of the first one missing, and otherwise returns the holder.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class DialogNewChatBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layoutCreateGroup;

  public final LinearLayout layoutNewChat;

  public final LinearLayout layoutScanQR;

  private DialogNewChatBinding(LinearLayout rootView, LinearLayout layoutCreateGroup,
      LinearLayout layoutNewChat, LinearLayout layoutScanQR) {
    this.rootView = rootView;
    this.layoutCreateGroup = layoutCreateGroup;
    this.layoutNewChat = layoutNewChat;
    this.layoutScanQR = layoutScanQR;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogNewChatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * addView attaches the view only when asked, after inflation, so the returned binding's root is
   * always the inflated layout. A true flag with a null parent throws NullPointerException.
   */
  public static DialogNewChatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewChatBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.layoutCreateGroup;
      LinearLayout layoutCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCreateGroup == null) {
        break missingId;
      }

      id = R.id.layoutNewChat;
      LinearLayout layoutNewChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewChat == null) {
        break missingId;
      }

      id = R.id.layoutScanQR;
      LinearLayout layoutScanQR = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanQR == null) {
        break missingId;
      }

      // All three lookups have passed at this point; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogNewChatBinding((LinearLayout) rootView, layoutCreateGroup, layoutNewChat,
          layoutScanQR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
