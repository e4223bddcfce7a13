/*
 * Holds typed references to the views of the activity_wallet_verify_regenerate layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent themselves, and then pass the root to bind. bind looks up
 * thirteen child views by ID and builds the binding only when every one is found. If any is
 * missing, it throws with that view's resource name. Callers read the public final fields and use
 * getRoot as the content view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.widget.VerticalDashLineView;

import androidx.viewbinding.ViewBindings;

public final class ActivityWalletVerifyRegenerateBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnVerify;

  @NonNull
  public final VerticalDashLineView divider;

  @NonNull
  public final ImageView ivPasskey;

  @NonNull
  public final LinearLayout layoutNotSupportTips;

  @NonNull
  public final RecyclerView rvBindInfo;

  @NonNull
  public final TextView tvNotSupportTips;

  @NonNull
  public final TextView tvOneSeq;

  @NonNull
  public final TextView tvOneTitle;

  @NonNull
  public final TextView tvPasskeyDevice;

  @NonNull
  public final TextView tvTimesTip;

  @NonNull
  public final TextView tvTwoSeq;

  @NonNull
  public final TextView tvTwoTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityWalletVerifyRegenerateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView btnVerify, @NonNull VerticalDashLineView divider,
      @NonNull ImageView ivPasskey, @NonNull LinearLayout layoutNotSupportTips,
      @NonNull RecyclerView rvBindInfo, @NonNull TextView tvNotSupportTips,
      @NonNull TextView tvOneSeq, @NonNull TextView tvOneTitle, @NonNull TextView tvPasskeyDevice,
      @NonNull TextView tvTimesTip, @NonNull TextView tvTwoSeq, @NonNull TextView tvTwoTitle) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.btnVerify = btnVerify;
    this.divider = divider;
    this.ivPasskey = ivPasskey;
    this.layoutNotSupportTips = layoutNotSupportTips;
    this.rvBindInfo = rvBindInfo;
    this.tvNotSupportTips = tvNotSupportTips;
    this.tvOneSeq = tvOneSeq;
    this.tvOneTitle = tvOneTitle;
    this.tvPasskeyDevice = tvPasskeyDevice;
    this.tvTimesTip = tvTimesTip;
    this.tvTwoSeq = tvTwoSeq;
    this.tvTwoTitle = tvTwoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ActivityWalletVerifyRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletVerifyRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the inflater build layout parameters from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_wallet_verify_regenerate, parent, false);
    // When attachToParent is true, parent is dereferenced, so the caller must supply a non-null
    // parent with that flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletVerifyRegenerateBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its ID.
    int id;
    // A break from this labeled block skips the return and reaches the throw, with id still
    // holding the ID of the lookup that failed.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.btnVerify;
      TextView btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      id = R.id.divider;
      VerticalDashLineView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivPasskey;
      ImageView ivPasskey = ViewBindings.findChildViewById(rootView, id);
      if (ivPasskey == null) {
        break missingId;
      }

      id = R.id.layoutNotSupportTips;
      LinearLayout layoutNotSupportTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotSupportTips == null) {
        break missingId;
      }

      id = R.id.rvBindInfo;
      RecyclerView rvBindInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvBindInfo == null) {
        break missingId;
      }

      id = R.id.tvNotSupportTips;
      TextView tvNotSupportTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNotSupportTips == null) {
        break missingId;
      }

      id = R.id.tvOneSeq;
      TextView tvOneSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvOneSeq == null) {
        break missingId;
      }

      id = R.id.tvOneTitle;
      TextView tvOneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTitle == null) {
        break missingId;
      }

      id = R.id.tvPasskeyDevice;
      TextView tvPasskeyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvPasskeyDevice == null) {
        break missingId;
      }

      id = R.id.tvTimesTip;
      TextView tvTimesTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTimesTip == null) {
        break missingId;
      }

      id = R.id.tvTwoSeq;
      TextView tvTwoSeq = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoSeq == null) {
        break missingId;
      }

      id = R.id.tvTwoTitle;
      TextView tvTwoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoTitle == null) {
        break missingId;
      }

      // Every lookup succeeded at this point; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityWalletVerifyRegenerateBinding((LinearLayout) rootView, backIv, btnVerify,
          divider, ivPasskey, layoutNotSupportTips, rvBindInfo, tvNotSupportTips, tvOneSeq,
          tvOneTitle, tvPasskeyDevice, tvTimesTip, tvTwoSeq, tvTwoTitle);
    }
    // Converts the failed integer ID into its full resource name, so the message names the view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
