/*
 * Holds typed references to the views of the item_red_packet_choose_hold_token layout and offers
 * static ways to create them. Every inflate overload passes DataBindingUtil's default component
 * down to ViewDataBinding.inflateInternal, and bind wraps a view tree that already exists. The
 * ItemRedPacketChooseHoldTokenBindingImpl subclass finds the views and hands them to the
 * constructor here. No binding variables are declared, so callers fill the views directly through
 * the public fields.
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
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketChooseHoldTokenBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView coinFullNameTv;

  @NonNull
  public final TagTextView coinNameTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout tokenAvatarFl;

  /**
   * tokenChainIv and tokenCoinIv share one type, so the compiler cannot catch their constructor
   * arguments being swapped; the Impl passes bindings[3] to the first and bindings[2] to the
   * second.
   */
  @NonNull
  public final CircleImageView tokenChainIv;

  @NonNull
  public final CircleImageView tokenCoinIv;

  /**
   * Each view is stored exactly as passed. _localFieldCount sizes ViewDataBinding's table of
   * observed fields, and the Impl passes 0 because nothing here is observed.
   */
  public ItemRedPacketChooseHoldTokenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView addressTv, CheckBox checkBox, TextView coinFullNameTv,
      TagTextView coinNameTv, ConstraintLayout container, FrameLayout tokenAvatarFl,
      CircleImageView tokenChainIv, CircleImageView tokenCoinIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.checkBox = checkBox;
    this.coinFullNameTv = coinFullNameTv;
    this.coinNameTv = coinNameTv;
    this.container = container;
    this.tokenAvatarFl = tokenAvatarFl;
    this.tokenChainIv = tokenChainIv;
    this.tokenCoinIv = tokenCoinIv;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores layout_width and layout_height on the
   * layout's root; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ItemRedPacketChooseHoldTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent with attachToRoot false resolves the root's layout params against that
   * parent without adding the view to it; the caller adds it later.
   */
  @NonNull
  public static ItemRedPacketChooseHoldTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketChooseHoldTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_choose_hold_token, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketChooseHoldTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, which is what the one-argument inflate gets by
    // delegating here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_choose_hold_token, null, false, component);
  }

  public static ItemRedPacketChooseHoldTokenBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from this layout; the layout id passed at the
    // next call tells the library which binding to create, and the cast narrows the base result to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketChooseHoldTokenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRedPacketChooseHoldTokenBinding)bind(component, view, R.layout.item_red_packet_choose_hold_token);
  }
}
