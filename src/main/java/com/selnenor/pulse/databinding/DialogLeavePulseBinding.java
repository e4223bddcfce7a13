/*
 * Binds the dialog_leave_pulse layout, whose root is a FrameLayout, to four required TextViews.
 * inflate turns the layout into a view tree and hands the root to bind, which checks each child in
 * turn. It either returns a holder with all four or throws, naming the first id it could not find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class DialogLeavePulseBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView cancelTv;

  public final TextView proceedTv;

  public final TextView tvDesc;

  public final TextView tvTitle;

  private DialogLeavePulseBinding(FrameLayout rootView, TextView cancelTv, TextView proceedTv,
      TextView tvDesc, TextView tvTitle) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.proceedTv = proceedTv;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogLeavePulseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters during inflation; addView attaches the
   * view to it just when attachToParent is true.
   */
  public static DialogLeavePulseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_leave_pulse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogLeavePulseBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.proceedTv;
      TextView proceedTv = ViewBindings.findChildViewById(rootView, id);
      if (proceedTv == null) {
        break missingId;
      }

      // These ids use underscores (tv_desc, tv_title) while the fields use camel case, so the XML
      // and these lookups must stay in step.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root element to be a FrameLayout; any other type throws ClassCastException at
      // this cast.
      return new DialogLeavePulseBinding((FrameLayout) rootView, cancelTv, proceedTv, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
