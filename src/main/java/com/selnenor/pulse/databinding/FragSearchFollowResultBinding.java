/*
 * Base binding type for frag_search_follow_result, with its RecyclerView as the only public field.
 * Each inflate overload ends in inflateInternal for this layout, and each bind overload ends in
 * the library's bind. Overloads without a component fill in DataBindingUtil's default one. The
 * subclass that maps the layout's views supplies the rv passed to the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;

/**
 * Data-binding base for frag_search_follow_result; FragSearchFollowResultBindingImpl maps the views of the layout onto these fields.
 */
public abstract class FragSearchFollowResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  /**
   * rv arrives already found and cast by the subclass; the base class only keeps the reference.
   */
  protected FragSearchFollowResultBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
  }

  @NonNull
  public static FragSearchFollowResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchFollowResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragSearchFollowResultBinding>inflateInternal(inflater, R.layout.frag_search_follow_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragSearchFollowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchFollowResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the returned root is detached and the caller
    // must add it.
    return ViewDataBinding.<FragSearchFollowResultBinding>inflateInternal(inflater, R.layout.frag_search_follow_result, null, false, component);
  }

  public static FragSearchFollowResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchFollowResultBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating a new one. The view must come from
    // frag_search_follow_result for the cast to hold.
    return (FragSearchFollowResultBinding) bind(component, view, R.layout.frag_search_follow_result);
  }
}
