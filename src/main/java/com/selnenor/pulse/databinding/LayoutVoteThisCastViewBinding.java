/*
 * Binds a ConstraintLayout-rooted layout with cancel and confirm controls, a title, a drop bar, an
 * icon, a count row and two text views. Both inflate overloads inflate detached, optionally add
 * the root to the parent, and pass it to bind. bind checks eight ids in a fixed order. It either
 * returns a binding holding all of the views or throws naming the first one not found. Several of
 * these id constants are also used by the cast-cancel binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutVoteThisCastViewBinding implements ViewBinding {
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
  public final ImageView iconVoteThisCast;

  @NonNull
  public final LinearLayout voteThisCastCountLl;

  @NonNull
  public final TextView voteThisCastValue;

  @NonNull
  public final TextView youPulse;

  private LayoutVoteThisCastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull LinearLayout confirm, @NonNull TextView dialogTitle,
      @NonNull View dropBar, @NonNull ImageView iconVoteThisCast,
      @NonNull LinearLayout voteThisCastCountLl, @NonNull TextView voteThisCastValue,
      @NonNull TextView youPulse) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.iconVoteThisCast = iconVoteThisCast;
    this.voteThisCastCountLl = voteThisCastCountLl;
    this.voteThisCastValue = voteThisCastValue;
    this.youPulse = youPulse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoteThisCastViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoteThisCastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout's own root, which
    // bind needs for its final ConstraintLayout cast. The parent, if there is one, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.layout_vote_this_cast_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoteThisCastViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported when several views are absent. Only the
    // first missing one, in the order below, reaches the message.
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

      id = R.id.icon_vote_this_cast;
      ImageView iconVoteThisCast = ViewBindings.findChildViewById(rootView, id);
      if (iconVoteThisCast == null) {
        break missingId;
      }

      id = R.id.vote_this_cast_count_ll;
      LinearLayout voteThisCastCountLl = ViewBindings.findChildViewById(rootView, id);
      if (voteThisCastCountLl == null) {
        break missingId;
      }

      id = R.id.vote_this_cast_value;
      // Typed here as a plain TextView, while the cast-cancel binding reads the view with the same
      // id as a TagTextView. Each binding's type must match the view in its own layout.
      TextView voteThisCastValue = ViewBindings.findChildViewById(rootView, id);
      if (voteThisCastValue == null) {
        break missingId;
      }

      id = R.id.you_pulse;
      TextView youPulse = ViewBindings.findChildViewById(rootView, id);
      if (youPulse == null) {
        break missingId;
      }

      return new LayoutVoteThisCastViewBinding((ConstraintLayout) rootView, cancel, confirm,
          dialogTitle, dropBar, iconVoteThisCast, voteThisCastCountLl, voteThisCastValue, youPulse);
    }
    // getResourceName gives the full package-qualified name for the id, and that name is joined
    // onto the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
