/*
 * Binds the forward dialog layout, a LinearLayout holding three Buttons: cancel, merge-forward and
 * one-by-one forward. inflate builds the view and passes it to bind. bind finds the three buttons
 * in order and returns an instance holding them, or throws naming the first absent ID. The fields
 * are public and final, so callers attach click listeners straight to them.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.tuichat.R;

public final class ForwardDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelAction;

  @NonNull
  public final Button forwardMerge;

  @NonNull
  public final Button forwardOneByOne;

  /**
   * Reached only from bind, once each button has been confirmed non-null.
   */
  private ForwardDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancelAction,
      @NonNull Button forwardMerge, @NonNull Button forwardOneByOne) {
    this.rootView = rootView;
    this.cancelAction = cancelAction;
    this.forwardMerge = forwardMerge;
    this.forwardOneByOne = forwardOneByOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForwardDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only; adding to it is handled below.
    View root = inflater.inflate(R.layout.forward_dialog_layout, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForwardDialogLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view ID so a failed lookup can be reported by name.
    int id;
    // The search order is cancel_action, forward_merge, then forward_one_by_one. For example, if
    // cancel_action and forward_merge exist but forward_one_by_one does not, the third check
    // breaks with id set to R.id.forward_one_by_one.
    missingId: {
      id = R.id.cancel_action;
      // A view with this ID that is not a Button makes the assignment throw ClassCastException.
      Button cancelAction = ViewBindings.findChildViewById(rootView, id);
      if (cancelAction == null) {
        break missingId;
      }

      id = R.id.forward_merge;
      Button forwardMerge = ViewBindings.findChildViewById(rootView, id);
      if (forwardMerge == null) {
        break missingId;
      }

      id = R.id.forward_one_by_one;
      Button forwardOneByOne = ViewBindings.findChildViewById(rootView, id);
      if (forwardOneByOne == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ForwardDialogLayoutBinding((LinearLayout) rootView, cancelAction, forwardMerge,
          forwardOneByOne);
    }
    // Converts the failing integer ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
