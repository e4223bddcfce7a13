/*
 * Holds typed references to the eleven required children of the dialog_mint_gas_fee_tips layout
 * under a RoundedLinearLayout root. Both inflate overloads produce the view tree and pass its root
 * to bind. bind looks up each id in the order the fields are declared and stops at the first one
 * that is absent. When all succeed it creates an instance whose public fields never change
 * afterwards; otherwise it throws an exception naming the missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

public final class DialogMintGasFeeTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, only cast.
   */
  private final RoundedLinearLayout rootView;

  public final TextView countDownTv;

  public final ImageView ivChain;

  public final TextView tvCancel;

  public final TextView tvChainName;

  public final TextView tvConfirm;

  public final TextView tvDomain;

  public final TextView tvErrorTips;

  public final TextView tvGasFee;

  public final TextView tvMintFee;

  public final TextView tvTotalPrice;

  public final TextView tvWalletAddress;

  /**
   * Callable only from bind, which has already checked that every view argument is non-null.
   */
  private DialogMintGasFeeTipsBinding(RoundedLinearLayout rootView, TextView countDownTv,
      ImageView ivChain, TextView tvCancel, TextView tvChainName, TextView tvConfirm,
      TextView tvDomain, TextView tvErrorTips, TextView tvGasFee, TextView tvMintFee,
      TextView tvTotalPrice, TextView tvWalletAddress) {
    this.rootView = rootView;
    this.countDownTv = countDownTv;
    this.ivChain = ivChain;
    this.tvCancel = tvCancel;
    this.tvChainName = tvChainName;
    this.tvConfirm = tvConfirm;
    this.tvDomain = tvDomain;
    this.tvErrorTips = tvErrorTips;
    this.tvGasFee = tvGasFee;
    this.tvMintFee = tvMintFee;
    this.tvTotalPrice = tvTotalPrice;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's XML layout attributes into layout
   * parameters.
   */
  public static DialogMintGasFeeTipsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogMintGasFeeTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so bind always receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_mint_gas_fee_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup follows the same pattern: set id, find the view, and break out of the labeled
   * block on null. Because of that order, a layout lacking both tvGasFee and tvWalletAddress
   * reports tvGasFee, the earlier check.
   */
  public static DialogMintGasFeeTipsBinding bind(View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.countDownTv;
      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }

      id = R.id.ivChain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChainName;
      TextView tvChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvChainName == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDomain;
      TextView tvDomain = ViewBindings.findChildViewById(rootView, id);
      if (tvDomain == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tvMintFee;
      TextView tvMintFee = ViewBindings.findChildViewById(rootView, id);
      if (tvMintFee == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // Reached only after all eleven lookups pass; the cast demands a RoundedLinearLayout root.
      return new DialogMintGasFeeTipsBinding((RoundedLinearLayout) rootView, countDownTv, ivChain,
          tvCancel, tvChainName, tvConfirm, tvDomain, tvErrorTips, tvGasFee, tvMintFee,
          tvTotalPrice, tvWalletAddress);
    }
    // The label and this local share the name missingId, which Java allows because labels and
    // variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
