/*
 * Provides the data-binding base type for frag_empty_search_follow, with a single TextView,
 * tvNoResultTips. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, which selects the concrete binding class. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent().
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

public abstract class FragEmptySearchFollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoResultTips;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it must keep listener slots
   * for.
   */
  public FragEmptySearchFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvNoResultTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoResultTips = tvNoResultTips;
  }

  @NonNull
  public static FragEmptySearchFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragEmptySearchFollowBinding>inflateInternal(inflater, R.layout.frag_empty_search_follow, null, false, component);
  }

  @NonNull
  public static FragEmptySearchFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the inflater adds the root to parent; the binding is still built
    // from the layout's root, not from parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragEmptySearchFollowBinding>inflateInternal(inflater, R.layout.frag_empty_search_follow, parent, attachToParent, component);
  }

  @NonNull
  public static FragEmptySearchFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragEmptySearchFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for this layout id returning a FragEmptySearchFollowBinding
    // subclass.
    return (FragEmptySearchFollowBinding)bind(component, view, R.layout.frag_empty_search_follow);
  }
}
