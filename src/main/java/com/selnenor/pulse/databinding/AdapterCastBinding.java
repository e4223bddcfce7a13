/*
 * Exposes the data-binding entry points for the adapter_cast layout, whose single bound view is a
 * CastItemView. The non-deprecated inflate and bind overloads supply the default binding component
 * and delegate to the deprecated overloads that accept one. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout ID, and the data-binding
 * runtime returns the concrete subclass. That subclass tracks dirty flags and performs the binding
 * passes.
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
import com.selnenor.pulse.ui.social.group.cast.CastItemView;

/**
 * Abstract: the runtime instantiates the Impl subclass, and callers work with this type.
 */
public abstract class AdapterCastBinding extends ViewDataBinding {
  @NonNull
  public final CastItemView itemView;

  /**
   * Subclasses pass the component, root and number of observed fields to ViewDataBinding, then
   * store the one mapped view.
   */
  public AdapterCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastItemView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  /**
   * Public entry points pass the default binding component.
   */
  @NonNull
  public static AdapterCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike the ViewBinding classes, this resolves the binding through the data-binding runtime by
   * layout ID, then casts the result to this type.
   */
  @Deprecated
  public static AdapterCastBinding bind(View view, Object bindingComponent) {
    return (AdapterCastBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.adapter_cast);
  }

  @Deprecated
  public static AdapterCastBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // inflateInternal both inflates the layout and creates the binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_cast, root,
        attachToRoot, bindingComponent);
  }

  @Deprecated
  public static AdapterCastBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // Inflates with no parent and no attachment, so the root has no layout parameters from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.adapter_cast, null,
        false, bindingComponent);
  }
}
