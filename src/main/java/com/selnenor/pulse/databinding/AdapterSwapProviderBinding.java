/*
 * Binds the adapter_swap_provider layout, rooted at a LinearLayout, to an object holding nine
 * typed child views plus the root. inflate builds the view tree and passes it to bind, which
 * checks each required child in turn and throws with the first missing id. The root is exposed
 * twice: privately as rootLayout through getRoot, and publicly as the field rootView. bind sets
 * both from the same object.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterSwapProviderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same LinearLayout as the public rootView field.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView bestTv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final TextView coinNumTv;

  @NonNull
  public final TextView fiatValueTv;

  @NonNull
  public final TextView gasFeeTv;

  @NonNull
  public final CircleImageView providerIv;

  @NonNull
  public final TextView providerNameTv;

  @NonNull
  public final TextView rateValueTv;

  /**
   * Public alias of the root: bind passes the same cast object for this field and for rootLayout,
   * so the two are always identical.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView timeTv;

  /**
   * The first parameter, though named rootView, fills rootLayout, while the last, rootView1, fills
   * the public rootView field.
   */
  private AdapterSwapProviderBinding(@NonNull LinearLayout rootView, @NonNull TextView bestTv,
      @NonNull TextView coinNameTv, @NonNull TextView coinNumTv, @NonNull TextView fiatValueTv,
      @NonNull TextView gasFeeTv, @NonNull CircleImageView providerIv,
      @NonNull TextView providerNameTv, @NonNull TextView rateValueTv,
      @NonNull LinearLayout rootView1, @NonNull TextView timeTv) {
    this.rootLayout = rootView;
    this.bestTv = bestTv;
    this.coinNameTv = coinNameTv;
    this.coinNumTv = coinNumTv;
    this.fiatValueTv = fiatValueTv;
    this.gasFeeTv = gasFeeTv;
    this.providerIv = providerIv;
    this.providerNameTv = providerNameTv;
    this.rateValueTv = rateValueTv;
    this.rootView = rootView1;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AdapterSwapProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSwapProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent;
    // attaching is done below only when asked.
    View root = inflater.inflate(R.layout.adapter_swap_provider, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSwapProviderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each missing child breaks out with id set to its resource id; falling through to the return
    // means all nine children were found.
    missingId: {
      id = R.id.bestTv;
      TextView bestTv = ViewBindings.findChildViewById(rootView, id);
      if (bestTv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.coinNumTv;
      TextView coinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNumTv == null) {
        break missingId;
      }

      id = R.id.fiatValueTv;
      TextView fiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fiatValueTv == null) {
        break missingId;
      }

      id = R.id.gasFeeTv;
      TextView gasFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeTv == null) {
        break missingId;
      }

      id = R.id.providerIv;
      CircleImageView providerIv = ViewBindings.findChildViewById(rootView, id);
      if (providerIv == null) {
        break missingId;
      }

      id = R.id.providerNameTv;
      TextView providerNameTv = ViewBindings.findChildViewById(rootView, id);
      if (providerNameTv == null) {
        break missingId;
      }

      id = R.id.rateValueTv;
      TextView rateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rateValueTv == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before timeTv is ever checked, even if timeTv is also missing.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new AdapterSwapProviderBinding((LinearLayout) rootView, bestTv, coinNameTv, coinNumTv,
          fiatValueTv, gasFeeTv, providerIv, providerNameTv, rateValueTv, rootView1, timeTv);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
