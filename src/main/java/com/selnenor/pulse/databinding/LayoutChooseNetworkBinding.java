/*
 * Inflates or binds the network-choice layout, whose root is a ConstraintLayout, and holds its
 * title, drop bar and list views. Both inflate overloads build the tree without attaching it, add
 * it to the parent only when asked, and then bind the new root. bind throws, naming the first of
 * the three ids it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutChooseNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final View dropBar;

  @NonNull
  public final RecyclerView rv;

  private LayoutChooseNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogTitle, @NonNull View dropBar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree, and the caller must place getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_choose_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseNetworkBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The lookup order is dialog_title, drop_bar, then rv. A break leaves id at whichever lookup
    // returned null.
    missingId: {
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

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException.
      return new LayoutChooseNetworkBinding((ConstraintLayout) rootView, dialogTitle, dropBar, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
