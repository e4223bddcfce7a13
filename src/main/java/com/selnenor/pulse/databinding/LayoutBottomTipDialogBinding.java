/*
 * View binding for layout_bottom_tip_dialog, whose LinearLayout root holds a MaterialButton and
 * two text views. The inflate overloads inflate without attaching, add the root to the parent when
 * asked and pass it to bind. bind resolves the three views by ID in turn and builds the binding
 * only when all are present; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutBottomTipDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final MaterialButton btn;

  public final TextView txtBottomDialogTips;

  public final TextView txtBottomDialogTitle;

  private LayoutBottomTipDialogBinding(LinearLayout rootView,
      MaterialButton btn, TextView txtBottomDialogTips,
      TextView txtBottomDialogTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.txtBottomDialogTips = txtBottomDialogTips;
    this.txtBottomDialogTitle = txtBottomDialogTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutBottomTipDialogBinding inflate(LayoutInflater inflater) {
    // Without a parent, the root's layout attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  public static LayoutBottomTipDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned root is the layout itself; the parent, when
    // given, still supplies LayoutParams, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutBottomTipDialogBinding bind(View rootView) {
    int id;
    // Order is btn, txt_bottom_dialog_tips, txt_bottom_dialog_title; for example, a missing title
    // leaves id on txt_bottom_dialog_title after the first two succeed.
    missingId: {
      id = R.id.btn;
      MaterialButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_tips;
      TextView txtBottomDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTips == null) {
        break missingId;
      }

      id = R.id.txt_bottom_dialog_title;
      TextView txtBottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBottomDialogTitle == null) {
        break missingId;
      }

      // Built only when none of the three lookups returned null.
      return new LayoutBottomTipDialogBinding((LinearLayout) rootView, btn, txtBottomDialogTips,
          txtBottomDialogTitle);
    }
    // Reports the missing view by its resource name rather than by its integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
