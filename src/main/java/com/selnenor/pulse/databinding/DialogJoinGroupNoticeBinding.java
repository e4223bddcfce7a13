/*
 * Holds the two required TextViews of the dialog_join_group_notice layout under a LinearLayout
 * root. The inflate overloads create the tree and call bind, which looks up cancelBtn and then
 * confirmBtn. bind throws with the resource name of the first one absent, and otherwise returns
 * the finished holder.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class DialogJoinGroupNoticeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancelBtn;

  public final TextView confirmBtn;

  private DialogJoinGroupNoticeBinding(LinearLayout rootView, TextView cancelBtn,
      TextView confirmBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogJoinGroupNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent fails in addView with NullPointerException,
   * since the inflater itself is always told not to attach.
   */
  public static DialogJoinGroupNoticeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_join_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogJoinGroupNoticeBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      return new DialogJoinGroupNoticeBinding((LinearLayout) rootView, cancelBtn, confirmBtn);
    }
    // Reached only through a break, with id still set to whichever of the two lookups returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
