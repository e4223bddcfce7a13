/*
 * Holds the four views of the item_choose_network layout and provides inflate and bind factories
 * for it. Short forms add the default binding component and call the deprecated overloads, which
 * pass this layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.view.text.view.TagTextView;

public abstract class ItemChooseNetworkBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView chainIv;

  @NonNull
  public final ImageView checkBox;

  @NonNull
  public final TagTextView coinNameTv;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Parameters follow alphabetical field order; the subclass passes the root ConstraintLayout as
   * container.
   */
  public ItemChooseNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView chainIv, ImageView checkBox, TagTextView coinNameTv,
      ConstraintLayout container) {
    // The local field count is the number of observable fields the base class tracks;
    // ItemChooseNetworkBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.chainIv = chainIv;
    this.checkBox = checkBox;
    this.coinNameTv = coinNameTv;
    this.container = container;
  }

  @NonNull
  public static ItemChooseNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the deprecated Object overload, with the default component
    // and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemChooseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_choose_network through the data-binding runtime, which returns the binding for
    // the new view whether or not it is attached to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_network, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemChooseNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_choose_network, null, false, component);
  }

  public static ItemChooseNetworkBinding bind(@NonNull View view) {
    // Resolves to the deprecated (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChooseNetworkBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_choose_network, since the result is cast to this
    // class.
    return (ItemChooseNetworkBinding)bind(component, view, R.layout.item_choose_network);
  }
}
