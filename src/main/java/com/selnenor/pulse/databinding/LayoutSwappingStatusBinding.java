/*
 * Binds the swapping status layout to nine typed child views: two CircleImageView icons, a close
 * ImageView, two LinearLayout containers, a PulseProgressView and three TextViews. A caller either
 * inflates the layout into an existing parent with inflate, which then binds that parent, or
 * passes a view tree to bind directly. bind resolves each required id in a fixed order. It builds
 * the binding when all nine views are present, and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.PulseProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Each field is final and assigned once, so a binding stays tied to the view tree it was built
 * from; binding another tree takes a new call to bind.
 */
public final class LayoutSwappingStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * Typed as PulseProgressView, so the view declared under swapStateIv must be of that class, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final PulseProgressView swapStateIv;

  @NonNull
  public final TextView swapStateTv;

  @NonNull
  public final TextView tvReceiveValue;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; its arguments come only from bind's null-checked lookups.
   */
  private LayoutSwappingStatusBinding(@NonNull View rootView, @NonNull CircleImageView ivChain,
      @NonNull ImageView ivClose, @NonNull CircleImageView ivSymbol,
      @NonNull LinearLayout layoutOrder, @NonNull LinearLayout layoutStatus,
      @NonNull PulseProgressView swapStateIv, @NonNull TextView swapStateTv,
      @NonNull TextView tvReceiveValue, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivSymbol = ivSymbol;
    this.layoutOrder = layoutOrder;
    this.layoutStatus = layoutStatus;
    this.swapStateIv = swapStateIv;
    this.swapStateTv = swapStateTv;
    this.tvReceiveValue = tvReceiveValue;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwappingStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard for the @NonNull parameter: a null parent stops here before the inflater is
    // used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent instead of returning a new root, which is why bind
    // is given parent.
    inflater.inflate(R.layout.layout_swapping_status, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwappingStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path after the block knows which view failed.
    int id;
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      // Example: with ivChain, ivClose and ivSymbol present but layoutOrder absent, id is
      // R.id.layoutOrder when the break fires. layoutStatus through tvTips are then not looked up.
      id = R.id.layoutOrder;
      LinearLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.swapStateIv;
      PulseProgressView swapStateIv = ViewBindings.findChildViewById(rootView, id);
      if (swapStateIv == null) {
        break missingId;
      }

      id = R.id.swapStateTv;
      TextView swapStateTv = ViewBindings.findChildViewById(rootView, id);
      if (swapStateTv == null) {
        break missingId;
      }

      id = R.id.tvReceiveValue;
      TextView tvReceiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveValue == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only after nine successful lookups; any null would have left the block through a
      // break.
      return new LayoutSwappingStatusBinding(rootView, ivChain, ivClose, ivSymbol, layoutOrder,
          layoutStatus, swapStateIv, swapStateTv, tvReceiveValue, tvTips);
    }
    // The resource name, not the integer id, goes into the message, so the missing view can be
    // identified from the stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
