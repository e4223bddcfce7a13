/*
 * Wraps the adapter_wallet_verify_regenerate layout: a LinearLayout root with ten child views of
 * mixed types (TextView, ImageView, LinearLayout and FrameLayout), each exposed as a final field.
 * Both inflate overloads end in bind, which looks the ten views up by ID in field order. bind
 * either builds a complete binding or throws on the first view it cannot find. Callers reach
 * children only through these fields and the root through getRoot.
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

public final class AdapterWalletVerifyRegenerateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final TextView btnBinding;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final ImageView ivSel;

  @NonNull
  public final LinearLayout layoutBind;

  @NonNull
  public final FrameLayout layoutStatus;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final TextView tvBindAccount;

  @NonNull
  public final TextView tvBindTips;

  @NonNull
  public final TextView tvEllipse;

  /**
   * Private; its only caller is bind, after all ten lookups have succeeded.
   */
  private AdapterWalletVerifyRegenerateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnBind, @NonNull TextView btnBinding, @NonNull ImageView ivAccount,
      @NonNull ImageView ivSel, @NonNull LinearLayout layoutBind,
      @NonNull FrameLayout layoutStatus, @NonNull TextView tvAccountTitle,
      @NonNull TextView tvBindAccount, @NonNull TextView tvBindTips, @NonNull TextView tvEllipse) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.btnBinding = btnBinding;
    this.ivAccount = ivAccount;
    this.ivSel = ivSel;
    this.layoutBind = layoutBind;
    this.layoutStatus = layoutStatus;
    this.tvAccountTitle = tvAccountTitle;
    this.tvBindAccount = tvBindAccount;
    this.tvBindTips = tvBindTips;
    this.tvEllipse = tvEllipse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletVerifyRegenerateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletVerifyRegenerateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still applies parent's layout params. attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.adapter_wallet_verify_regenerate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletVerifyRegenerateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.btnBind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.btnBinding;
      TextView btnBinding = ViewBindings.findChildViewById(rootView, id);
      if (btnBinding == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.ivSel;
      ImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.layoutBind;
      LinearLayout layoutBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutBind == null) {
        break missingId;
      }

      id = R.id.layoutStatus;
      // layoutStatus is the only FrameLayout. findChildViewById takes its type from this variable,
      // so a view of another type with this ID throws ClassCastException rather than the
      // missing-ID error.
      FrameLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.tvAccountTitle;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvBindAccount;
      TextView tvBindAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBindAccount == null) {
        break missingId;
      }

      id = R.id.tvBindTips;
      TextView tvBindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTips == null) {
        break missingId;
      }

      id = R.id.tvEllipse;
      TextView tvEllipse = ViewBindings.findChildViewById(rootView, id);
      if (tvEllipse == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new AdapterWalletVerifyRegenerateBinding((LinearLayout) rootView, btnBind, btnBinding,
          ivAccount, ivSel, layoutBind, layoutStatus, tvAccountTitle, tvBindAccount, tvBindTips,
          tvEllipse);
    }
    // id holds the failed lookup's ID. For example, if btnBind through ivSel resolve but
    // layoutBind does not, the message ends with "com.selnenor.pulse:id/layoutBind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
