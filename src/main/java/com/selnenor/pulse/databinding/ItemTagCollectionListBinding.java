/*
 * Abstract data-binding base for the item_tag_collection_list layout, exposing its four views as
 * public final fields. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * that layout ID, and these produce the concrete binding. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class ItemTagCollectionListBinding extends ViewDataBinding {

  /**
   * Holds the layout's root ConstraintLayout, which the concrete binding takes from slot 0 of its
   * bindings array.
   */
  public final ConstraintLayout mintAvatarCl;

  public final TextView status;

  public final View statusCoverView;

  public final RoundedImageView tagCard;

  /**
   * _localFieldCount is the number of observable local fields the binding watches; the concrete
   * subclass passes 0.
   */
  public ItemTagCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout mintAvatarCl, TextView status, View statusCoverView, RoundedImageView tagCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mintAvatarCl = mintAvatarCl;
    this.status = status;
    this.statusCoverView = statusCoverView;
    this.tagCard = tagCard;
  }

  /**
   * root supplies layout params for the inflated view, and the view is added to root only when
   * attachToRoot is true.
   */
  public static ItemTagCollectionListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagCollectionListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemTagCollectionListBinding>inflateInternal(inflater, R.layout.item_tag_collection_list, root, attachToRoot, component);
  }

  public static ItemTagCollectionListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagCollectionListBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, the view is returned detached, and the root
    // element's layout attributes are not turned into LayoutParams.
    return ViewDataBinding.<ItemTagCollectionListBinding>inflateInternal(inflater, R.layout.item_tag_collection_list, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ItemTagCollectionListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagCollectionListBinding bind(View view, Object component) {
    return (ItemTagCollectionListBinding)bind(component, view, R.layout.item_tag_collection_list);
  }
}
