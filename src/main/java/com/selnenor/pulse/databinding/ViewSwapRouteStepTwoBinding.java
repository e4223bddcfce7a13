/*
 * Binds a layout rooted in a LinearLayout with five CircleImageViews, a VerticalDashLineView and
 * two TextViews. The root is inflated on its own, optionally added to a parent, then passed to
 * bind. bind resolves the eight child ids in order and reports the first missing one through a
 * NullPointerException. Otherwise it builds a holder of final fields whose getRoot returns the
 * root as a LinearLayout.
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

public final class ViewSwapRouteStepTwoBinding implements ViewBinding {
  /**
   * Holds the view returned by inflate, not a parent supplied by the caller, kept at its concrete
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivFromChain;

  @NonNull
  public final CircleImageView ivFromToken;

  @NonNull
  public final CircleImageView ivRoute;

  @NonNull
  public final CircleImageView ivToChain;

  @NonNull
  public final CircleImageView ivToToken;

  @NonNull
  public final VerticalDashLineView layoutDivider;

  @NonNull
  public final TextView tvFromAmount;

  @NonNull
  public final TextView tvToAmount;

  private ViewSwapRouteStepTwoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivFromChain, @NonNull CircleImageView ivFromToken,
      @NonNull CircleImageView ivRoute, @NonNull CircleImageView ivToChain,
      @NonNull CircleImageView ivToToken, @NonNull VerticalDashLineView layoutDivider,
      @NonNull TextView tvFromAmount, @NonNull TextView tvToAmount) {
    this.rootView = rootView;
    this.ivFromChain = ivFromChain;
    this.ivFromToken = ivFromToken;
    this.ivRoute = ivRoute;
    this.ivToChain = ivToChain;
    this.ivToToken = ivToToken;
    this.layoutDivider = layoutDivider;
    this.tvFromAmount = tvFromAmount;
    this.tvToAmount = tvToAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwapRouteStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The caller can add getRoot to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwapRouteStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false here, the inflater returns this layout's root rather than parent.
    // parent, when given, only informs the root's layout params.
    View root = inflater.inflate(R.layout.view_swap_route_step_two, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwapRouteStepTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field-name order. For example, with both ivRoute and tvToAmount absent,
      // ivFromChain and ivFromToken are found, ivRoute fails first and the message names ivRoute.
      id = R.id.ivFromChain;
      CircleImageView ivFromChain = ViewBindings.findChildViewById(rootView, id);
      if (ivFromChain == null) {
        break missingId;
      }

      id = R.id.ivFromToken;
      CircleImageView ivFromToken = ViewBindings.findChildViewById(rootView, id);
      if (ivFromToken == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      CircleImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.ivToChain;
      CircleImageView ivToChain = ViewBindings.findChildViewById(rootView, id);
      if (ivToChain == null) {
        break missingId;
      }

      id = R.id.ivToToken;
      CircleImageView ivToToken = ViewBindings.findChildViewById(rootView, id);
      if (ivToToken == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      VerticalDashLineView layoutDivider = ViewBindings.findChildViewById(rootView, id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.tvFromAmount;
      TextView tvFromAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAmount == null) {
        break missingId;
      }

      id = R.id.tvToAmount;
      TextView tvToAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAmount == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The LinearLayout cast throws
      // ClassCastException if bind was called on a root of another class.
      return new ViewSwapRouteStepTwoBinding((LinearLayout) rootView, ivFromChain, ivFromToken,
          ivRoute, ivToChain, ivToToken, layoutDivider, tvFromAmount, tvToAmount);
    }
    // id still holds the lookup that returned null, so getResourceName yields that view's resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
