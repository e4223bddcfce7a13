/*
 * Binds the views of the receive-token layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks up each required child by id in a fixed order and builds the object only when every lookup
 * succeeds. If a view is absent, bind stops at the first gap and throws with that view's resource
 * name. The root must be a LinearLayout, because bind casts it before calling the private
 * constructor, and getRoot returns that root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityReceiveTokenBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private so callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView chainAddressTv;

  @NonNull
  public final TextView chainCopyTv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final LinearLayout layoutChainInfo;

  @NonNull
  public final LinearLayout layoutCoinInfo;

  @NonNull
  public final FrameLayout layoutImg;

  @NonNull
  public final ImageView networkIv;

  @NonNull
  public final TextView networkTv;

  @NonNull
  public final TextView noticeTv;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final LinearLayout shareAddressLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvChainAddressTitle;

  /**
   * Private so instances come only from bind, after every view has been found non-null; it only
   * stores the references.
   */
  private ActivityReceiveTokenBinding(@NonNull LinearLayout rootView, @NonNull TextView addressTv,
      @NonNull ImageView backIv, @NonNull TextView chainAddressTv, @NonNull TextView chainCopyTv,
      @NonNull ImageView coinIv, @NonNull TextView coinNameTv, @NonNull TextView copyTv,
      @NonNull LinearLayout layoutChainInfo, @NonNull LinearLayout layoutCoinInfo,
      @NonNull FrameLayout layoutImg, @NonNull ImageView networkIv, @NonNull TextView networkTv,
      @NonNull TextView noticeTv, @NonNull ImageView qrCodeIv,
      @NonNull LinearLayout shareAddressLayout, @NonNull TextView titleTv,
      @NonNull TextView tvChainAddressTitle) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.backIv = backIv;
    this.chainAddressTv = chainAddressTv;
    this.chainCopyTv = chainCopyTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.copyTv = copyTv;
    this.layoutChainInfo = layoutChainInfo;
    this.layoutCoinInfo = layoutCoinInfo;
    this.layoutImg = layoutImg;
    this.networkIv = networkIv;
    this.networkTv = networkTv;
    this.noticeTv = noticeTv;
    this.qrCodeIv = qrCodeIv;
    this.shareAddressLayout = shareAddressLayout;
    this.titleTv = titleTv;
    this.tvChainAddressTitle = tvChainAddressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiveTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiveTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the returned view is the
    // layout root rather than the parent, which bind needs as the place to search from.
    View root = inflater.inflate(R.layout.activity_receive_token, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiveTokenBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first one that was
    // not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, while success for all
    // views returns from inside it.
    missingId: {
      id = R.id.addressTv;
      // findChildViewById searches below the root for the id; a null result means the layout lacks
      // that view.
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.chainAddressTv;
      TextView chainAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (chainAddressTv == null) {
        break missingId;
      }

      id = R.id.chainCopyTv;
      TextView chainCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (chainCopyTv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.layoutChainInfo;
      LinearLayout layoutChainInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainInfo == null) {
        break missingId;
      }

      id = R.id.layoutCoinInfo;
      LinearLayout layoutCoinInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinInfo == null) {
        break missingId;
      }

      id = R.id.layoutImg;
      FrameLayout layoutImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutImg == null) {
        break missingId;
      }

      id = R.id.networkIv;
      ImageView networkIv = ViewBindings.findChildViewById(rootView, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.networkTv;
      TextView networkTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTv == null) {
        break missingId;
      }

      id = R.id.noticeTv;
      TextView noticeTv = ViewBindings.findChildViewById(rootView, id);
      if (noticeTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      ImageView qrCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.shareAddressLayout;
      LinearLayout shareAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareAddressLayout == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvChainAddressTitle;
      TextView tvChainAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChainAddressTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type. The argument order must match the constructor's parameter order.
      return new ActivityReceiveTokenBinding((LinearLayout) rootView, addressTv, backIv,
          chainAddressTv, chainCopyTv, coinIv, coinNameTv, copyTv, layoutChainInfo, layoutCoinInfo,
          layoutImg, networkIv, networkTv, noticeTv, qrCodeIv, shareAddressLayout, titleTv,
          tvChainAddressTitle);
    }
    // getResourceName turns the saved id into package:type/entry form; for example, if addressTv
    // is found but backIv is not, the message ends with id/backIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
