/*
 * Declares the data-binding base type for the frag_empty_search layout, holding its one child
 * reference, tvNoResultTips. The static inflate and bind methods go through ViewDataBinding and
 * DataBindingUtil, which create the concrete binding for this layout id. Overloads that take no
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

public abstract class FragEmptySearchBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoResultTips;

  /**
   * Subclasses pass up the tvNoResultTips view they found and the number of observed fields that
   * ViewDataBinding should track.
   */
  public FragEmptySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoResultTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoResultTips = tvNoResultTips;
  }

  @NonNull
  public static FragEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToParent false, so the binding wraps the layout's own root, which is not
    // attached anywhere.
    return ViewDataBinding.<FragEmptySearchBinding>inflateInternal(inflater, R.layout.frag_empty_search, null, false, component);
  }

  @NonNull
  public static FragEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragEmptySearchBinding>inflateInternal(inflater, R.layout.frag_empty_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragEmptySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the data-binding lookup choose the class for frag_empty_search; the
    // result is cast to this type.
    return (FragEmptySearchBinding)bind(component, view, R.layout.frag_empty_search);
  }
}
