/*
 * Binds the sort-mode dialog layout: inflate builds the view tree and hands its root to bind,
 * which looks up two arrow images and two text views by id and wraps them, with the root, in one
 * holder of final fields. Callers reach the views through the public fields and the root through
 * getRoot. bind stops at the first id it cannot find and throws a NullPointerException naming it,
 * so a returned holder never has a null field.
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

public final class LayoutPostChoosSortModeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow1;

  @NonNull
  public final ImageView arrow2;

  @NonNull
  public final TextView tvReleaseTimeDesc;

  @NonNull
  public final TextView tvTrending;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * present.
   */
  private LayoutPostChoosSortModeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow1, @NonNull ImageView arrow2, @NonNull TextView tvReleaseTimeDesc,
      @NonNull TextView tvTrending) {
    this.rootView = rootView;
    this.arrow1 = arrow1;
    this.arrow2 = arrow2;
    this.tvReleaseTimeDesc = tvReleaseTimeDesc;
    this.tvTrending = tvTrending;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostChoosSortModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostChoosSortModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params for the root can be built. False keeps inflate
    // returning the layout's own root rather than the parent, which is what bind needs.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_post_choos_sort_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostChoosSortModeDialogBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.arrow1;
      ImageView arrow1 = ViewBindings.findChildViewById(rootView, id);
      if (arrow1 == null) {
        break missingId;
      }

      id = R.id.arrow2;
      ImageView arrow2 = ViewBindings.findChildViewById(rootView, id);
      if (arrow2 == null) {
        break missingId;
      }

      id = R.id.tv_release_time_desc;
      TextView tvReleaseTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_trending;
      TextView tvTrending = ViewBindings.findChildViewById(rootView, id);
      if (tvTrending == null) {
        break missingId;
      }

      return new LayoutPostChoosSortModeDialogBinding((ConstraintLayout) rootView, arrow1, arrow2,
          tvReleaseTimeDesc, tvTrending);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
