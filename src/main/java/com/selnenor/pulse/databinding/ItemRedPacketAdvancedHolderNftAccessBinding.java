/*
 * Declares the views of the item_red_packet_advanced_holder_nft_access layout as public final
 * fields. These are the container, an NFT avatar frame with a rounded coin image and a circular
 * chain image, the token name and a delete icon. Values come only through the constructor, which a
 * concrete subclass calls with the views already resolved. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component unless one is given.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.calnotro.common.widget.imageview.RoundedImageView;
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketAdvancedHolderNftAccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteToken;

  @NonNull
  public final FrameLayout nftAvatarFl;

  @NonNull
  public final CircleImageView nftChainIv;

  @NonNull
  public final RoundedImageView nftCoinIv;

  @NonNull
  public final TagTextView tokenName;

  /**
   * Unlike the token access binding, this one has no full-name text view, and its coin image is a
   * RoundedImageView rather than a CircleImageView.
   */
  public ItemRedPacketAdvancedHolderNftAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView deleteToken,
      FrameLayout nftAvatarFl, CircleImageView nftChainIv, RoundedImageView nftCoinIv,
      TagTextView tokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.deleteToken = deleteToken;
    this.nftAvatarFl = nftAvatarFl;
    this.nftChainIv = nftChainIv;
    this.nftCoinIv = nftCoinIv;
    this.tokenName = tokenName;
  }

  @NonNull
  public static ItemRedPacketAdvancedHolderNftAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketAdvancedHolderNftAccessBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return inflateInternal(inflater, R.layout.item_red_packet_advanced_holder_nft_access, null, false, component);
  }

  @NonNull
  public static ItemRedPacketAdvancedHolderNftAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent with attachToParent false still lets parent supply layout params while the
    // new view stays detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketAdvancedHolderNftAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.item_red_packet_advanced_holder_nft_access, parent, attachToParent, component);
  }

  public static ItemRedPacketAdvancedHolderNftAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRedPacketAdvancedHolderNftAccessBinding bind(@NonNull View view,
      Object component) {
    // The cast to this type relies on view having been inflated from the NFT access layout.
    return (ItemRedPacketAdvancedHolderNftAccessBinding)bind(component, view, R.layout.item_red_packet_advanced_holder_nft_access);
  }
}
