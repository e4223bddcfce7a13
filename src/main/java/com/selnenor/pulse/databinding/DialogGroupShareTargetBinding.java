/*
 * Wraps the dialog_group_share_target layout, giving typed access to its two required children, a
 * GroupShareDetailView and a TextView. inflate builds the tree and forwards the root to bind. bind
 * looks up both ids, stops at the first one absent and reports it by resource name, and otherwise
 * creates the holder around the root.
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
import com.selnenor.pulse.ui.social.group.share.view.GroupShareDetailView;

public final class DialogGroupShareTargetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GroupShareDetailView groupDetailView;

  public final TextView tvTitle;

  private DialogGroupShareTargetBinding(LinearLayout rootView,
      GroupShareDetailView groupDetailView, TextView tvTitle) {
    this.rootView = rootView;
    this.groupDetailView = groupDetailView;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogGroupShareTargetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches on its own; addView attaches the root only when requested, which
   * needs a non-null parent.
   */
  public static DialogGroupShareTargetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_group_share_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogGroupShareTargetBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    // groupDetailView is checked first, so if both children are missing the error names that id.
    missingId: {
      id = R.id.groupDetailView;
      GroupShareDetailView groupDetailView = ViewBindings.findChildViewById(rootView, id);
      if (groupDetailView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes a root that is not a LinearLayout fail with ClassCastException.
      return new DialogGroupShareTargetBinding((LinearLayout) rootView, groupDetailView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
