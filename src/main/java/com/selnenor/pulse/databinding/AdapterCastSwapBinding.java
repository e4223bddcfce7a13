/*
 * Abstract data-binding class for the adapter_cast_swap layout, holding one CastSwapItemView as
 * container. Each static inflate or bind overload either resolves the default component and
 * forwards, or calls ViewDataBinding with the adapter_cast_swap layout id. The dirty-flag handling
 * lives in a concrete subclass such as AdapterCastSwapBindingImpl.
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
import com.selnenor.pulse.ui.social.square.view.CastSwapItemView;

@SuppressWarnings("unchecked")
public abstract class AdapterCastSwapBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never replaced, so callers can keep the reference for the
   * binding's lifetime.
   */
  @NonNull
  public final CastSwapItemView container;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; AdapterCastSwapBindingImpl passes 0
   * because it observes nothing.
   */
  public AdapterCastSwapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastSwapItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every non-deprecated entry point calls DataBindingUtil.getDefaultComponent() before it delegates. Callers that go straight
    // to the deprecated overloads skip that call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to adapter_cast_swap, and root with attachToRoot is forwarded
    // as given.
    return ViewDataBinding.<AdapterCastSwapBinding>inflateInternal(inflater, R.layout.adapter_cast_swap, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCastSwapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the new root gets no layout params from a
    // container.
    return ViewDataBinding.<AdapterCastSwapBinding>inflateInternal(inflater, R.layout.adapter_cast_swap, null, false, component);
  }

  /**
   * Use this when the view already exists, for example one inflated by a RecyclerView adapter.
   */
  public static AdapterCastSwapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastSwapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from adapter_cast_swap, because the layout id picks which
    // binding class is produced.
    return (AdapterCastSwapBinding)bind(component, view, R.layout.adapter_cast_swap);
  }
}
