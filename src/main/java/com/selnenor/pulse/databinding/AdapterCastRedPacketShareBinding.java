/*
 * Binds the adapter_cast_red_packet_share layout, whose single mapped view is a
 * CastRedPacketShareItemView exposed as container. Every overload resolves to inflateInternal or
 * ViewDataBinding.bind with that layout. The overloads without a component argument pass
 * DataBindingUtil's default one. AdapterCastRedPacketShareBindingImpl provides the concrete rebind
 * handling.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.square.view.CastRedPacketShareItemView;

public abstract class AdapterCastRedPacketShareBinding extends ViewDataBinding {
  @NonNull
  public final CastRedPacketShareItemView container;

  /**
   * Passes the watched-field count to ViewDataBinding; the Impl gives 0.
   */
  public AdapterCastRedPacketShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CastRedPacketShareItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate; the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastRedPacketShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller adds getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate forms pass R.layout.adapter_cast_red_packet_share and differ only in
    // root handling.
    return ViewDataBinding.<AdapterCastRedPacketShareBinding>inflateInternal(inflater, R.layout.adapter_cast_red_packet_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCastRedPacketShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCastRedPacketShareBinding>inflateInternal(inflater, R.layout.adapter_cast_red_packet_share, null, false, component);
  }

  public static AdapterCastRedPacketShareBinding bind(@NonNull View view) {
    // Expects a view inflated from adapter_cast_red_packet_share, the layout id passed on for the
    // lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastRedPacketShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the base ViewDataBinding result to this type.
    return (AdapterCastRedPacketShareBinding)bind(component, view, R.layout.adapter_cast_red_packet_share);
  }
}
