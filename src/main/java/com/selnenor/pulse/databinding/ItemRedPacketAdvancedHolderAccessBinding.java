/*
 * Declares the views of the item_red_packet_advanced_holder_access layout as public final fields
 * for the data binding runtime. These are the container, a token avatar frame with coin and chain
 * images, the token name, the full coin name and a delete icon. The constructor is the only place
 * the fields are set, and a concrete subclass calls it after mapping the views. Every inflate and
 * bind overload passes this class's layout id to ViewDataBinding's inflateInternal or bind, using
 * DataBindingUtil's default component unless one is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketAdvancedHolderAccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView coinFullNameTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteToken;

  @NonNull
  public final FrameLayout tokenAvatarFl;

  @NonNull
  public final CircleImageView tokenChainIv;

  @NonNull
  public final CircleImageView tokenCoinIv;

  @NonNull
  public final TagTextView tokenName;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view arguments
   * arrive already resolved and cast.
   */
  public ItemRedPacketAdvancedHolderAccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView coinFullNameTv, ConstraintLayout container,
      ImageView deleteToken, FrameLayout tokenAvatarFl, CircleImageView tokenChainIv,
      CircleImageView tokenCoinIv, TagTextView tokenName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinFullNameTv = coinFullNameTv;
    this.container = container;
    this.deleteToken = deleteToken;
    this.tokenAvatarFl = tokenAvatarFl;
    this.tokenChainIv = tokenChainIv;
    this.tokenCoinIv = tokenCoinIv;
    this.tokenName = tokenName;
  }

  @NonNull
  public static ItemRedPacketAdvancedHolderAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketAdvancedHolderAccessBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToParent false, the inflated layout comes back as a detached
    // root.
    return inflateInternal(inflater, R.layout.item_red_packet_advanced_holder_access, null, false, component);
  }

  @NonNull
  public static ItemRedPacketAdvancedHolderAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRedPacketAdvancedHolderAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return inflateInternal(inflater, R.layout.item_red_packet_advanced_holder_access, parent, attachToParent, component);
  }

  public static ItemRedPacketAdvancedHolderAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static ItemRedPacketAdvancedHolderAccessBinding bind(@NonNull View view,
      Object component) {
    // The runtime builds a ViewDataBinding from the layout id, so this cast holds only if view was
    // inflated from this layout.
    return (ItemRedPacketAdvancedHolderAccessBinding)bind(component, view, R.layout.item_red_packet_advanced_holder_access);
  }
}
