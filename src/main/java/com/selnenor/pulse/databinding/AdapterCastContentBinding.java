/*
 * Provides the data-binding entry points for the adapter_cast_content layout, whose only bound
 * view is a CastContentItemView exposed as container. The public overloads use the default binding
 * component and forward to deprecated overloads that take one explicitly. Those call the
 * ViewDataBinding runtime with the layout ID, and the runtime creates the concrete subclass that
 * tracks rebinding.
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
import com.selnenor.pulse.ui.social.square.view.CastContentItemView;

/**
 * Callers receive this abstract type, while the runtime supplies the Impl subclass.
 */
public abstract class AdapterCastContentBinding extends ViewDataBinding {
  @NonNull
  public final CastContentItemView container;

  /**
   * The local field count and the container view come from the subclass after it has mapped the
   * layout's bindings.
   */
  public AdapterCastContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastContentItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * The public overloads pass the default binding component.
   */
  @NonNull
  public static AdapterCastContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastContentBinding bind(View view, Object bindingComponent) {
    // The runtime looks up the binding for this view and layout ID, and the result is cast to this
    // class.
    return (AdapterCastContentBinding) ViewDataBinding.bind(bindingComponent, view,
        R.layout.adapter_cast_content);
  }

  @Deprecated
  public static AdapterCastContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // The layout ID fixes which XML is inflated; root and attachToRoot behave as they do for
    // LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_cast_content, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static AdapterCastContentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with a null parent and no attachment, for callers that add the view themselves.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.adapter_cast_content, null, false, bindingComponent);
  }
}
