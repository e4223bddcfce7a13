/*
 * Holds typed references to the six child views of the avatar dialog layout, whose root must be a
 * ConstraintLayout. Both inflate overloads funnel into the three-argument form. That form inflates
 * the layout detached, optionally adds it to a parent, and passes the inflated root to bind. bind
 * finds each child by ID and hands them to the private constructor, throwing on the first one that
 * is absent. bind can also be used directly on a root that has already been inflated.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSetPulseAvatarDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  @NonNull
  public final TextView tips;

  private LayoutSetPulseAvatarDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView cancel, @NonNull TextView confirm,
      @NonNull TextView dialogTitle, @NonNull View dropBar, @NonNull TextView tips) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSetPulseAvatarDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSetPulseAvatarDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent without adding the root to it, so attaching stays under the control of the
    // attachToParent flag.
    View root = inflater.inflate(R.layout.layout_set_pulse_avatar_dialog_view, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    // Attaching happens before bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSetPulseAvatarDialogViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that a break leaves behind the ID of the first child not found.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.drop_bar;
      // Typed as plain View, so a view of any class carrying this ID satisfies the lookup.
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast assumes the view given to bind is the layout's ConstraintLayout root. Any other
      // root type throws ClassCastException here, and only after all six child lookups have
      // succeeded.
      return new LayoutSetPulseAvatarDialogViewBinding((ConstraintLayout) rootView, avatar, cancel,
          confirm, dialogTitle, dropBar, tips);
    }
    // Resolves the failing ID to its resource name, for example package:id/dialog_title when the
    // title view is absent, so the thrown message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
