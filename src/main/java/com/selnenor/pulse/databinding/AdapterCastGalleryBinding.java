/*
 * Binds the adapter_cast_gallery layout and exposes its single mapped view, a CastGalleryItemView,
 * as container. The inflate and bind overloads differ only in whether the caller supplies a
 * binding component. Those without one pass DataBindingUtil's default component on to the
 * deprecated forms. AdapterCastGalleryBindingImpl provides the rebind bookkeeping.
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
import com.selnenor.pulse.ui.social.square.view.CastGalleryItemView;

public abstract class AdapterCastGalleryBinding extends ViewDataBinding {
  @NonNull
  public final CastGalleryItemView container;

  /**
   * The count is passed straight to ViewDataBinding; the Impl uses 0, meaning no watched fields.
   */
  public AdapterCastGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastGalleryItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same semantics as LayoutInflater.inflate for root and attachToRoot; only the component is
    // filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any parent until the caller adds getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation funnels through inflateInternal with R.layout.adapter_cast_gallery.
    return ViewDataBinding.<AdapterCastGalleryBinding>inflateInternal(inflater, R.layout.adapter_cast_gallery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCastGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCastGalleryBinding>inflateInternal(inflater, R.layout.adapter_cast_gallery, null, false, component);
  }

  public static AdapterCastGalleryBinding bind(@NonNull View view) {
    // Expects a view that came from adapter_cast_gallery, since that layout id drives the lookup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result to this class.
    return (AdapterCastGalleryBinding)bind(component, view, R.layout.adapter_cast_gallery);
  }
}
