/*
 * Gives typed access to the dialog_conversation_operation layout, a LinearLayout root holding a
 * single RecyclerView, rvMemberList. Both inflate overloads end in bind, which looks the list up
 * by id and throws a NullPointerException naming that id when it is absent.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;

import androidx.viewbinding.ViewBindings;

/**
 * Dialog for Conversation Operation.
 */
public final class DialogConversationOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberList;

  private DialogConversationOperationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConversationOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent supplies layout parameters only. Attaching happens here with addView, so bind
   * still receives the inflated root.
   */
  @NonNull
  public static DialogConversationOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_conversation_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConversationOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Success returns inside this block, so falling out of it means rvMemberList was missing.
    missingId: {
      id = R.id.rvMemberList;
      RecyclerView rvMemberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException when the root is any other
      // type.
      return new DialogConversationOperationBinding((LinearLayout) rootView, rvMemberList);
    }
    // The message names the id in the form package:id/rvMemberList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
