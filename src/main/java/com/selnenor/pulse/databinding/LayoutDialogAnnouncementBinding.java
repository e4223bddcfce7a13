/*
 * Binds the announcement dialog layout, a FrameLayout root with an icon, title and message texts,
 * got-it and view-details texts, and a RelativeLayout view-details container. bind resolves the
 * six children by id in order and throws at the first one missing, so an instance never holds a
 * null field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDialogAnnouncementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnGotIt and btnViewDetails are typed as TextView, so any TextView, including a Button,
   * satisfies their lookups.
   */
  @NonNull
  public final TextView btnGotIt;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout layoutViewDetails;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  private LayoutDialogAnnouncementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnGotIt, @NonNull TextView btnViewDetails, @NonNull ImageView ivIcon,
      @NonNull RelativeLayout layoutViewDetails, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGotIt = btnGotIt;
    this.btnViewDetails = btnViewDetails;
    this.ivIcon = ivIcon;
    this.layoutViewDetails = layoutViewDetails;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params and a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a given parent only lends layout params, and addView below
    // attaches when asked.
    View root = inflater.inflate(R.layout.layout_dialog_announcement, parent, false);
    // parent must be non-null if this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAnnouncementBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_got_it;
      TextView btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // layout_view_details must be a RelativeLayout; a view of another type there throws
      // ClassCastException at this line.
      id = R.id.layout_view_details;
      RelativeLayout layoutViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewDetails == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every lookup has passed, so all six views exist; the root must also be a FrameLayout for
      // this cast.
      return new LayoutDialogAnnouncementBinding((FrameLayout) rootView, btnGotIt, btnViewDetails,
          ivIcon, layoutViewDetails, tvMsg, tvTitle);
    }
    // If layout_view_details and tv_title are both missing, the message names layout_view_details,
    // the earlier of the two lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
