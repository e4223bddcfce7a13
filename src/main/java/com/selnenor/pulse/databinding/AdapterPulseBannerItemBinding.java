/*
 * Declares the data-binding holder for the adapter_pulse_banner_item layout and exposes its
 * RoundedImageView banner. Every static inflate and bind method ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the result is
 * returned as this abstract type. The non-deprecated overloads pass the component from
 * DataBindingUtil.getDefaultComponent(), while the deprecated ones let the caller supply it
 * directly.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class AdapterPulseBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView banner;

  /**
   * The subclass passes in the banner view it found while mapping the layout, and _localFieldCount
   * goes to ViewDataBinding unchanged; banner then stays bound to that one view for the holder's
   * lifetime.
   */
  public AdapterPulseBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  @NonNull
  public static AdapterPulseBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls DataBindingUtil.getDefaultComponent() before delegating. The deprecated overloads that take a component never make
    // this call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPulseBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice, adding only the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPulseBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // attachToParent is handed to the runtime rather than applied with a separate addView, as the
    // ViewBinding holders in this package do it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_pulse_banner_item, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPulseBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment, so the root gets no layout
    // params from a container.
    return ViewDataBinding.<AdapterPulseBannerItemBinding>inflateInternal(inflater, R.layout.adapter_pulse_banner_item, null, false, component);
  }

  public static AdapterPulseBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPulseBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from adapter_pulse_banner_item, because the
    // binding is resolved using this layout id.
    return (AdapterPulseBannerItemBinding)ViewDataBinding.bind(component, view, R.layout.adapter_pulse_banner_item);
  }
}
