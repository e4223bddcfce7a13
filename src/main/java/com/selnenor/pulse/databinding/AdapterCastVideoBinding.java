/*
 * Abstract data-binding class for the adapter_cast_video layout, exposing a single
 * CastVideoItemView as container. The static overloads that take no component look up the default
 * one and hand off; the others pass the adapter_cast_video layout id straight to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. Dirty tracking is left to a concrete
 * subclass such as AdapterCastVideoBindingImpl.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.square.view.CastVideoItemView;

@SuppressWarnings("unchecked")
public abstract class AdapterCastVideoBinding extends ViewDataBinding {
  /**
   * Final field set only by the constructor, so it refers to the same item view for as long as the
   * binding lives.
   */
  @NonNull
  public final CastVideoItemView container;

  /**
   * AdapterCastVideoBindingImpl passes 0 as _localFieldCount since it watches no observable
   * fields.
   */
  public AdapterCastVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastVideoItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads call DataBindingUtil.getDefaultComponent() first and then delegate. The deprecated overloads
    // do not make that call, so going to them directly bypasses it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are forwarded untouched; the layout id decides that the result belongs
    // to adapter_cast_video.
    return ViewDataBinding.<AdapterCastVideoBinding>inflateInternal(inflater, R.layout.adapter_cast_video, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCastVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach mean the inflated root has no container layout params.
    return ViewDataBinding.<AdapterCastVideoBinding>inflateInternal(inflater, R.layout.adapter_cast_video, null, false, component);
  }

  /**
   * Binds an already inflated view rather than inflating a new one.
   */
  public static AdapterCastVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting works only when view was inflated from adapter_cast_video, since that layout id
    // selects the binding type.
    return (AdapterCastVideoBinding)bind(component, view, R.layout.adapter_cast_video);
  }
}
