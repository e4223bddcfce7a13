/*
 * Declares the views of the item_red_packet_choose_hold_nft layout as public final fields. These
 * are a checkbox, a tagged coin name, an address text, the container, and an NFT avatar frame with
 * rounded coin and circular chain images. The constructor is the only writer and takes views that
 * a concrete subclass has already found. Every inflate and bind overload routes into
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.calnotro.common.widget.imageview.RoundedImageView;
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketChooseHoldNftBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TagTextView coinNameTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout nftAvatarFl;

  @NonNull
  public final CircleImageView nftChainIv;

  @NonNull
  public final RoundedImageView nftCoinIv;

  @NonNull
  public final TextView tokenAddress;

  /**
   * The parameter order fixes which mapped view lands in which field, so the subclass call must
   * pass them in the same order.
   */
  public ItemRedPacketChooseHoldNftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, TagTextView coinNameTv, ConstraintLayout container,
      FrameLayout nftAvatarFl, CircleImageView nftChainIv, RoundedImageView nftCoinIv,
      TextView tokenAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.coinNameTv = coinNameTv;
    this.container = container;
    this.nftAvatarFl = nftAvatarFl;
    this.nftChainIv = nftChainIv;
    this.nftCoinIv = nftCoinIv;
    this.tokenAddress = tokenAddress;
  }

  @NonNull
  public static ItemRedPacketChooseHoldNftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketChooseHoldNftBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent there is nothing to build layout params from the root's XML attributes,
    // so the view comes back detached and without them.
    return inflateInternal(inflater, R.layout.item_red_packet_choose_hold_nft, null, false, component);
  }

  @NonNull
  public static ItemRedPacketChooseHoldNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketChooseHoldNftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.item_red_packet_choose_hold_nft, parent, attachToParent, component);
  }

  public static ItemRedPacketChooseHoldNftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRedPacketChooseHoldNftBinding bind(@NonNull View view,
      Object component) {
    // The result is cast to this type, which holds only when view was inflated from the
    // choose-hold NFT layout.
    return (ItemRedPacketChooseHoldNftBinding)bind(component, view, R.layout.item_red_packet_choose_hold_nft);
  }
}
