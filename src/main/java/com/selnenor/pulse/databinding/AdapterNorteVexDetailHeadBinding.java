/*
 * Binds the adapter_swap_history_detail_head layout, whose root is a ConstraintLayout, and exposes
 * ten required children: four CircleImageViews, one ImageView, two TextViews, two FrameLayouts and
 * a ConstraintLayout Placeholder. inflate builds the tree and passes its root to bind. bind finds
 * each child by id in a fixed order, then calls the private constructor, or it throws naming the
 * first id it could not find. After that the fields never change, so callers can cache the binding
 * and reuse it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterNorteVexDetailHeadBinding implements ViewBinding {
  /**
   * This holds the view bind received. It is returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView coinIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final FrameLayout layoutSwapIconFrom;

  @NonNull
  public final FrameLayout layoutSwapIconTo;

  @NonNull
  public final CircleImageView networkIv;

  @NonNull
  public final ImageView swapIconIV;

  @NonNull
  public final CircleImageView swapToCoinIV;

  @NonNull
  public final CircleImageView swapToNetworkIv;

  @NonNull
  public final TextView titleTv;

  /**
   * The Placeholder is looked up and required like every other child, so the layout must contain a
   * view with this id of this type for bind to succeed.
   */
  @NonNull
  public final Placeholder topHolder;

  private AdapterNorteVexDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView coinIv, @NonNull TextView dateTv,
      @NonNull FrameLayout layoutSwapIconFrom, @NonNull FrameLayout layoutSwapIconTo,
      @NonNull CircleImageView networkIv, @NonNull ImageView swapIconIV,
      @NonNull CircleImageView swapToCoinIV, @NonNull CircleImageView swapToNetworkIv,
      @NonNull TextView titleTv, @NonNull Placeholder topHolder) {
    this.rootView = rootView;
    this.coinIv = coinIv;
    this.dateTv = dateTv;
    this.layoutSwapIconFrom = layoutSwapIconFrom;
    this.layoutSwapIconTo = layoutSwapIconTo;
    this.networkIv = networkIv;
    this.swapIconIV = swapIconIV;
    this.swapToCoinIV = swapToCoinIV;
    this.swapToNetworkIv = swapToNetworkIv;
    this.titleTv = titleTv;
    this.topHolder = topHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNorteVexDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not created from any container, so the
    // caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNorteVexDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true. Otherwise the inflater would return the
    // parent, and bind would search it instead of the new root.
    View root = inflater.inflate(R.layout.adapter_swap_history_detail_head, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNorteVexDetailHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by name.
    int id;
    // id is updated before each lookup, so after a break it names the failing child. If coinIv and
    // topHolder were both absent, coinIv would be reported because it is checked first.
    missingId: {
      id = R.id.coinIv;
      CircleImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.layoutSwapIconFrom;
      FrameLayout layoutSwapIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwapIconFrom == null) {
        break missingId;
      }

      id = R.id.layoutSwapIconTo;
      FrameLayout layoutSwapIconTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwapIconTo == null) {
        break missingId;
      }

      id = R.id.networkIv;
      CircleImageView networkIv = ViewBindings.findChildViewById(rootView, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.swapIconIV;
      ImageView swapIconIV = ViewBindings.findChildViewById(rootView, id);
      if (swapIconIV == null) {
        break missingId;
      }

      id = R.id.swapToCoinIV;
      CircleImageView swapToCoinIV = ViewBindings.findChildViewById(rootView, id);
      if (swapToCoinIV == null) {
        break missingId;
      }

      id = R.id.swapToNetworkIv;
      CircleImageView swapToNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (swapToNetworkIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topHolder;
      Placeholder topHolder = ViewBindings.findChildViewById(rootView, id);
      if (topHolder == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise. It runs
      // only after all ten lookups have succeeded.
      return new AdapterNorteVexDetailHeadBinding(((ConstraintLayout) rootView), coinIv, dateTv,
          layoutSwapIconFrom, layoutSwapIconTo, networkIv, swapIconIV, swapToCoinIV,
          swapToNetworkIv, titleTv, topHolder);
    }
    // This is reached only by a break. getResourceName expands the int id into its
    // package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
