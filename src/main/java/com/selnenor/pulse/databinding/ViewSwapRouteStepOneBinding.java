/*
 * Binds a layout whose root is a LinearLayout holding a CircleImageView, a VerticalDashLineView
 * and two TextViews. inflate creates a standalone root and adds it to a parent only on request.
 * bind then looks each id up under that root, casts the root to LinearLayout and throws a
 * NullPointerException naming the first id it cannot find.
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
import com.selnenor.pulse.ui.widget.VerticalDashLineView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ViewSwapRouteStepOneBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return it without a cast; bind supplies it by casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivRoute;

  @NonNull
  public final VerticalDashLineView layoutDivider;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvName;

  private ViewSwapRouteStepOneBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivRoute, @NonNull VerticalDashLineView layoutDivider,
      @NonNull TextView tvCost, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivRoute = ivRoute;
    this.layoutDivider = layoutDivider;
    this.tvCost = tvCost;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwapRouteStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwapRouteStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the returned view is the layout's own root. A non-null
    // parent still lets the inflater build layout params for it.
    View root = inflater.inflate(R.layout.view_swap_route_step_one, parent, false);
    // Attaching is done here instead of by the inflater, and it requires a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwapRouteStepOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivRoute;
      CircleImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      VerticalDashLineView layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.tvCost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes rootView is a LinearLayout. Binding a view of another class throws
      // ClassCastException after all four children were found.
      return new ViewSwapRouteStepOneBinding((LinearLayout) rootView, ivRoute, layoutDivider, tvCost,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
