/*
 * Binds the adapter_swap_history_detail_router_item layout, whose root is a PulseTableLayout. It
 * exposes six required children: one ImageView, two CircleImageViews and three TextViews. inflate
 * builds the tree and passes it to bind. bind looks up each child by id in order and then calls
 * the private constructor, or it throws naming the first id it failed to find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.view.PulseTableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterNorteVexDetailRouterItemBinding implements ViewBinding {
  /**
   * The root is typed as the app's PulseTableLayout, and getRoot returns it with that type, so
   * callers need no cast.
   */
  @NonNull
  private final PulseTableLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final CircleImageView ivRouteOne;

  @NonNull
  public final CircleImageView ivRouteTwo;

  @NonNull
  public final TextView routeOneNameTv;

  @NonNull
  public final TextView routeTwoNameTv;

  @NonNull
  public final TextView tvLabel;

  /**
   * The constructor is only called from bind, after every argument has passed its null check.
   */
  private AdapterNorteVexDetailRouterItemBinding(@NonNull PulseTableLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull CircleImageView ivRouteOne,
      @NonNull CircleImageView ivRouteTwo, @NonNull TextView routeOneNameTv,
      @NonNull TextView routeTwoNameTv, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.ivRouteOne = ivRouteOne;
    this.ivRouteTwo = ivRouteTwo;
    this.routeOneNameTv = routeOneNameTv;
    this.routeTwoNameTv = routeTwoNameTv;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public PulseTableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNorteVexDetailRouterItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This passes no parent and no attaching, so the caller must give the root layout params when
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNorteVexDetailRouterItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the inflated root rather than the parent.
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adapter_swap_history_detail_router_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNorteVexDetailRouterItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing child. If
    // ivRouteOne and tvLabel were both absent, ivRouteOne would be reported because it is checked
    // first.
    missingId: {
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivRouteOne;
      CircleImageView ivRouteOne = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteOne == null) {
        break missingId;
      }

      id = R.id.ivRouteTwo;
      CircleImageView ivRouteTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivRouteTwo == null) {
        break missingId;
      }

      id = R.id.routeOneNameTv;
      TextView routeOneNameTv = ViewBindings.findChildViewById(rootView, id);
      if (routeOneNameTv == null) {
        break missingId;
      }

      id = R.id.routeTwoNameTv;
      TextView routeTwoNameTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTwoNameTv == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast requires rootView to be a PulseTableLayout and throws ClassCastException
      // otherwise. It runs only after all six lookups have succeeded.
      return new AdapterNorteVexDetailRouterItemBinding((PulseTableLayout) rootView,
          ivRightArrow, ivRouteOne, ivRouteTwo, routeOneNameTv, routeTwoNameTv, tvLabel);
    }
    // This is reached only by a break. getResourceName turns the int id into its
    // package:type/entry name, and bind throws instead of returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
