/*
 * Binds the route-style swap item layout to seven typed child views: two CircleImageView icons
 * (ivOne, ivTwo), two TextViews (tvOne, tvTwo), an arrow image, a right-side icon and a
 * DashTextView title. The layout is either inflated into a caller's parent by inflate, or an
 * existing tree is passed to bind. Both paths end in bind, which resolves every child by id in a
 * fixed order and throws naming the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.DashTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwapItemStyleRouteBinding implements ViewBinding {
  /**
   * Set from bind's argument; when created via inflate, it is the parent the layout was inflated
   * into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivOne;

  @NonNull
  public final ImageView ivRightIcon;

  @NonNull
  public final CircleImageView ivTwo;

  @NonNull
  public final DashTextView titleTv;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvTwo;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private LayoutSwapItemStyleRouteBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull CircleImageView ivOne, @NonNull ImageView ivRightIcon,
      @NonNull CircleImageView ivTwo, @NonNull DashTextView titleTv, @NonNull TextView tvOne,
      @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivOne = ivOne;
    this.ivRightIcon = ivRightIcon;
    this.ivTwo = ivTwo;
    this.titleTv = titleTv;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapItemStyleRouteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check, since the annotation alone does not stop a null parent at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children go into parent itself, so there is no separate root and the binding's
    // root is parent.
    inflater.inflate(R.layout.layout_swap_item_style_route, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapItemStyleRouteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it names the missing
    // view.
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // ivOne and ivTwo are assigned as CircleImageView. If the layout used a different class for
      // either id, the generic lookup's result would fail its cast here with a ClassCastException.
      id = R.id.ivOne;
      CircleImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.ivRightIcon;
      ImageView ivRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.ivTwo;
      CircleImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.titleTv;
      DashTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      // Example: a layout without tvTwo passes the first six checks, then breaks here with id =
      // R.id.tvTwo. The exception then reads "Missing required view with ID: " followed by that
      // id's resource name.
      id = R.id.tvTwo;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      return new LayoutSwapItemStyleRouteBinding(rootView, ivArrow, ivOne, ivRightIcon, ivTwo,
          titleTv, tvOne, tvTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
