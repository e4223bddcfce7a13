/*
 * Gives typed access to the dialog_im_user_operation layout, whose LinearLayout root contains one
 * RecyclerView, rvMemberList. The inflate overloads feed the inflated root to bind, which either
 * returns a binding holding both views or throws a NullPointerException naming the missing list
 * id.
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
 * Dialog for IM User Operation.
 */
public final class DialogImUserOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMemberList;

  private DialogImUserOperationBinding(@NonNull LinearLayout rootView,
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
  public static DialogImUserOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Without a parent, the root's layout_ attributes are not resolved. With one, it provides layout
   * parameters while addView here does the attaching, keeping the inflated root as bind's input.
   */
  @NonNull
  public static DialogImUserOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_im_user_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImUserOperationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The block is left early only when the lookup returns null. Otherwise it returns, so the
    // throw below runs only for a missing list.
    missingId: {
      id = R.id.rvMemberList;
      RecyclerView rvMemberList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogImUserOperationBinding((LinearLayout) rootView, rvMemberList);
    }
    // The resource name has the form package:id/rvMemberList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
