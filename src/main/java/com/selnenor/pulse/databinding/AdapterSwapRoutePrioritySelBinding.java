/*
 * Binds the adapter_swap_route_priority_sel layout, a LinearLayout holding an ImageView and a
 * TextView, so callers get both children as typed fields. inflate builds the tree and bind checks
 * both ids, ivSel first, throwing with the first one that is missing.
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
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterSwapRoutePrioritySelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final TextView tvPriority;

  /**
   * Private; only bind calls it, after both lookups have succeeded.
   */
  private AdapterSwapRoutePrioritySelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSel, @NonNull TextView tvPriority) {
    this.rootView = rootView;
    this.ivSel = ivSel;
    this.tvPriority = tvPriority;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSwapRoutePrioritySelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapRoutePrioritySelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root that bind expects; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_swap_route_priority_sel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapRoutePrioritySelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If ivSel is missing, tvPriority is never searched and the message names ivSel only.
    missingId: {
      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.tvPriority;
      TextView tvPriority = ViewBindings.findChildViewById(rootView, id);
      if (tvPriority == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterSwapRoutePrioritySelBinding((LinearLayout) rootView, ivSel, tvPriority);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
