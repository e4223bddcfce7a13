/*
 * Binds a ConstraintLayout-rooted layout with a title, cancel text, a confirm container, a drop
 * bar and a TagTextView value view. Both inflate overloads inflate detached, attach to the parent
 * only on request, and hand the root to bind. bind resolves the five ids in order and either
 * builds the binding or throws naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.view.text.view.TagTextView;

public final class LayoutVoteCastCancelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout confirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  @NonNull
  public final TagTextView voteThisCastValue;

  private LayoutVoteCastCancelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout confirm, @NonNull TextView dialogTitle, @NonNull View dropBar,
      @NonNull TagTextView voteThisCastValue) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.voteThisCastValue = voteThisCastValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteCastCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteCastCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's
    // ConstraintLayout, which bind and getRoot expect. The parent only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.layout_vote_cast_cancel, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteCastCancelBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      LinearLayout confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.drop_bar;
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.vote_this_cast_value;
      TagTextView voteThisCastValue = ViewBindings.findChildViewById(rootView, id);
      if (voteThisCastValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child has been found, so a root of
      // another type fails with ClassCastException rather than with the missing-view exception.
      return new LayoutVoteCastCancelBinding((ConstraintLayout) rootView, cancel, confirm,
          dialogTitle, dropBar, voteThisCastValue);
    }
    // For example, if the confirm container is absent, the block is left at the second check and
    // the message carries the resource name of the confirm id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
