/*
 * Binds the dialog_swap_fee_detail layout, a LinearLayout root with seven required children, to
 * public final fields. inflate produces the view tree and hands its root to bind. bind finds each
 * child by id and throws at the first absent one; otherwise it returns a binding whose fields are
 * all set.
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

import androidx.viewbinding.ViewBindings;

public final class DialogSwapFeeDetailBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView gasFeeTv;

  /**
   * The view under layoutProviderFee must be a LinearLayout or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutProviderFee;

  @NonNull
  public final LinearLayout layoutRoutingFee;

  @NonNull
  public final TextView platformFeeTv;

  @NonNull
  public final TextView providerFeeTv;

  @NonNull
  public final TextView routingFeeTv;

  private DialogSwapFeeDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TextView gasFeeTv, @NonNull LinearLayout layoutProviderFee,
      @NonNull LinearLayout layoutRoutingFee, @NonNull TextView platformFeeTv,
      @NonNull TextView providerFeeTv, @NonNull TextView routingFeeTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.gasFeeTv = gasFeeTv;
    this.layoutProviderFee = layoutProviderFee;
    this.layoutRoutingFee = layoutRoutingFee;
    this.platformFeeTv = platformFeeTv;
    this.providerFeeTv = providerFeeTv;
    this.routingFeeTv = routingFeeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapFeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is unattached, and its root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapFeeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the layout root. parent, if given, only supplies
    // layout params until the addView below, which requires it to be non-null.
    View root = inflater.inflate(R.layout.dialog_swap_fee_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapFeeDetailBinding bind(@NonNull View rootView) {
    // Holds the last id assigned before a failed lookup. For example, with gasFeeTv absent,
    // confirmTv has been found, the break fires, and id holds R.id.gasFeeTv.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.gasFeeTv;
      TextView gasFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTv == null) {
        break missingId;
      }

      id = R.id.layoutProviderFee;
      LinearLayout layoutProviderFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutProviderFee == null) {
        break missingId;
      }

      id = R.id.layoutRoutingFee;
      LinearLayout layoutRoutingFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoutingFee == null) {
        break missingId;
      }

      id = R.id.platformFeeTv;
      TextView platformFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (platformFeeTv == null) {
        break missingId;
      }

      id = R.id.providerFeeTv;
      TextView providerFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (providerFeeTv == null) {
        break missingId;
      }

      id = R.id.routingFeeTv;
      TextView routingFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (routingFeeTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new DialogSwapFeeDetailBinding((LinearLayout) rootView, confirmTv, gasFeeTv,
          layoutProviderFee, layoutRoutingFee, platformFeeTv, providerFeeTv, routingFeeTv);
    }
    // Turns the integer id into its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
