/*
 * Holds the views of a confirm dialog layout: cancel and confirm texts, a title and subtitle, a
 * title icon and a plain View with the drop_bar id. inflate builds the tree and passes its root to
 * bind. bind checks all six ids in turn and returns a holder whose fields are all non-null. If any
 * id is absent, it throws a NullPointerException naming the resource of the first one.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutPulseConfirmDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Typed as plain View because bind asks findChildViewById only for a View here, so any widget
   * with this id passes the check.
   */
  @NonNull
  public final View dropBar;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ImageView titleIcon;

  private LayoutPulseConfirmDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView dialogTitle,
      @NonNull View dropBar, @NonNull TextView subTitle, @NonNull ImageView titleIcon) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.subTitle = subTitle;
    this.titleIcon = titleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseConfirmDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root is detached; placing getRoot in a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseConfirmDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent. With attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pulse_confirm_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseConfirmDialogViewBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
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
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // titleIcon is checked last. With the other five views present and titleIcon missing, five
      // lookups succeed and the error names titleIcon.
      id = R.id.titleIcon;
      ImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      return new LayoutPulseConfirmDialogViewBinding((ConstraintLayout) rootView, cancel, confirm,
          dialogTitle, dropBar, subTitle, titleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
