/*
 * Binds dialog_pulse_tip, a LinearLayout root with three TextViews, covering the whole path from
 * layout to typed handles. inflate creates the tree, and bind checks confirmTv, msgTv and titleTv
 * in that order before constructing the instance.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class DialogPulseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, and set once by the private constructor, so each handle stays the view found
   * at bind time.
   */
  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView msgTv;

  @NonNull
  public final TextView titleTv;

  private DialogPulseTipBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView msgTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.msgTv = msgTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPulseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPulseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even without attaching here, the root's XML layout attributes still become LayoutParams when
    // parent is non-null.
    View root = inflater.inflate(R.layout.dialog_pulse_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPulseTipBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup exits the block with id set to that view; for example, a missing
    // msgTv gives R.id.msgTv in the message.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.msgTv;
      TextView msgTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the three children
      // have already been found.
      return new DialogPulseTipBinding((LinearLayout) rootView, confirmTv, msgTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
