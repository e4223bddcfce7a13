/*
 * Binds the item_search_group_title layout, exposing the title text view and the view-all text
 * view under a ConstraintLayout root. Callers either inflate it, optionally adding it to a parent,
 * or bind an existing root; both paths end in one bind call that checks the two children in order.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ItemSearchGroupTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvViewAll;

  private ItemSearchGroupTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvItemTitle, @NonNull TextView tvViewAll) {
    this.rootView = rootView;
    this.tvItemTitle = tvItemTitle;
    this.tvViewAll = tvViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the row, not the parent, reaches bind; the parent only shapes layout
    // params.
    View root = inflater.inflate(R.layout.item_search_group_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchGroupTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: with tvItemTitle present and tvViewAll absent, the break leaves id equal to
    // R.id.tvViewAll and that name goes into the exception.
    missingId: {
      id = R.id.tvItemTitle;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tvViewAll;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      // The cast comes last, so a non-ConstraintLayout root throws ClassCastException instead of
      // the missing-view error.
      return new ItemSearchGroupTitleBinding((ConstraintLayout) rootView, tvItemTitle, tvViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
