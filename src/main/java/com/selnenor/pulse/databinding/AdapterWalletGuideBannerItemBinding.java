/*
 * Declares the data-binding handle for the adapter_wallet_guide_banner_item layout, with the
 * banner image and three text views as public fields. The class is abstract. Instances come from
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, both keyed by this layout's resource
 * ID. The non-deprecated overloads only fill in DataBindingUtil's default component before
 * delegating to the deprecated ones.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

public abstract class AdapterWalletGuideBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView title;

  /**
   * Takes child views that have already been located. _localFieldCount is passed to
   * ViewDataBinding as the number of observed fields, and the subclass in this package passes 0.
   */
  public AdapterWalletGuideBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, TextView subTitle, TextView subTitle2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.title = title;
  }

  @NonNull
  public static AdapterWalletGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component. The root is null, so nothing is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterWalletGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterWalletGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and returns the binding built for it, cast to
    // this type.
    return ViewDataBinding.<AdapterWalletGuideBannerItemBinding>inflateInternal(inflater, R.layout.adapter_wallet_guide_banner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterWalletGuideBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWalletGuideBannerItemBinding>inflateInternal(inflater, R.layout.adapter_wallet_guide_banner_item, null, false, component);
  }

  /**
   * Uses the default component, like the non-deprecated inflate overloads.
   */
  public static AdapterWalletGuideBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterWalletGuideBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout ID so the right binding is built for the view. The cast assumes the view
    // was inflated from adapter_wallet_guide_banner_item.
    return (AdapterWalletGuideBannerItemBinding)bind(component, view, R.layout.adapter_wallet_guide_banner_item);
  }
}
