/*
 * Declares the typed view fields of the NFT row layout and the static entry points that inflate
 * adapter_item_pulse_wallet_nfts or bind an existing view to it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind ends in ViewDataBinding.bind. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class AdapterItemPulseWalletNftsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivNftsImg;

  @NonNull
  public final TextView tvNftsDesc;

  @NonNull
  public final TextView tvNftsTitle;

  /**
   * Receives the views already found by the concrete subclass. _localFieldCount tells the base
   * class how many observable fields to track.
   */
  public AdapterItemPulseWalletNftsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivNftsImg, TextView tvNftsDesc, TextView tvNftsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNftsImg = ivNftsImg;
    this.tvNftsDesc = tvNftsDesc;
    this.tvNftsTitle = tvNftsTitle;
  }

  @NonNull
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPulseWalletNftsBinding>inflateInternal(inflater, R.layout.adapter_item_pulse_wallet_nfts, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterItemPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterItemPulseWalletNftsBinding>inflateInternal(inflater, R.layout.adapter_item_pulse_wallet_nfts, null, false, component);
  }

  public static AdapterItemPulseWalletNftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemPulseWalletNftsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout. The layout id is passed so the
    // matching binding class is created.
    return (AdapterItemPulseWalletNftsBinding)bind(component, view, R.layout.adapter_item_pulse_wallet_nfts);
  }
}
