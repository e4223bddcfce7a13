/*
 * Holds direct references to the views of the dialog_red_packet_share_target layout: its
 * LinearLayout root, an RpShareDetailView and a title TextView. Both inflate overloads end in
 * bind, and bind can also wrap a view the caller inflated itself. Either way, an instance exists
 * only after every child lookup has succeeded, so each public field is non-null.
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

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.share.view.RpShareDetailView;

import androidx.viewbinding.ViewBindings;

public final class DialogRedPacketShareTargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RpShareDetailView rpDetailView;

  @NonNull
  public final TextView tvTitle;

  private DialogRedPacketShareTargetBinding(@NonNull LinearLayout rootView,
      @NonNull RpShareDetailView rpDetailView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rpDetailView = rpDetailView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedPacketShareTargetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are dropped until the root is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedPacketShareTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_red_packet_share_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedPacketShareTargetBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.rpDetailView;
      RpShareDetailView rpDetailView = ViewBindings.findChildViewById(rootView, id);
      if (rpDetailView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes last, after both children are found; a root that is not a LinearLayout
      // makes it throw ClassCastException.
      return new DialogRedPacketShareTargetBinding((LinearLayout) rootView, rpDetailView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
