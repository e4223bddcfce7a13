/*
 * Declares typed access to the adapter_item_pulse_wallet_coin data-binding layout. It holds nine
 * child views in final fields: two FrameLayouts, two RoundedImageViews, four TextViews and one
 * LinearLayout, tvCoinValueLl despite its prefix. The class is abstract, so instances come only
 * from ViewDataBinding's inflateInternal and bind, which pick the concrete class for this layout.
 * Each non-deprecated overload fills in DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes the component explicitly.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class AdapterItemPulseWalletCoinBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout avatarFl;

  @NonNull
  public final RoundedImageView ivChainIcon;

  @NonNull
  public final RoundedImageView ivCoinIcon;

  @NonNull
  public final FrameLayout layoutSmallImg;

  @NonNull
  public final TextView tvCoinChange;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final LinearLayout tvCoinValueLl;

  /**
   * Receives the child views already resolved; unlike the view-binding classes, nothing here looks
   * ids up or checks for missing views.
   */
  public AdapterItemPulseWalletCoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout avatarFl, RoundedImageView ivChainIcon, RoundedImageView ivCoinIcon,
      FrameLayout layoutSmallImg, TextView tvCoinChange, TextView tvCoinName, TextView tvCoinNum,
      TextView tvCoinValue, LinearLayout tvCoinValueLl) {
    // ViewDataBinding uses _localFieldCount to size its tracking of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarFl = avatarFl;
    this.ivChainIcon = ivChainIcon;
    this.ivCoinIcon = ivCoinIcon;
    this.layoutSmallImg = layoutSmallImg;
    this.tvCoinChange = tvCoinChange;
    this.tvCoinName = tvCoinName;
    this.tvCoinNum = tvCoinNum;
    this.tvCoinValue = tvCoinValue;
    this.tvCoinValueLl = tvCoinValueLl;
  }

  @NonNull
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, which is whatever
    // DataBindingUtil.setDefaultComponent last set, possibly none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the result's layout params come only from the layout until it is
    // added somewhere.
    return ViewDataBinding.<AdapterItemPulseWalletCoinBinding>inflateInternal(inflater, R.layout.adapter_item_pulse_wallet_coin, null, false, component);
  }

  @NonNull
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterItemPulseWalletCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Here the attach flag goes straight to the library, unlike the view-binding classes, which
    // always inflate detached and call addView themselves.
    return ViewDataBinding.<AdapterItemPulseWalletCoinBinding>inflateInternal(inflater, R.layout.adapter_item_pulse_wallet_coin, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemPulseWalletCoinBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component rather than inflating anything
    // new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static AdapterItemPulseWalletCoinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds against the adapter_item_pulse_wallet_coin layout id with the given component and
    // casts the library's result to this type.
    return (AdapterItemPulseWalletCoinBinding) ViewDataBinding.<AdapterItemPulseWalletCoinBinding>bind(component, view, R.layout.adapter_item_pulse_wallet_coin);
  }
}
