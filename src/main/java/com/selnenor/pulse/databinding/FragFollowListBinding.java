/*
 * Holds the four views of frag_follow_list as public final fields and offers static entry points
 * that build the binding. Each inflate overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload of the same shape, which calls
 * inflateInternal with R.layout.frag_follow_list. bind follows the same path through
 * ViewDataBinding.bind. The constructor is protected, so an instance only comes into being through
 * a subclass that supplies the views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.selnenor.pulse.R;

/**
 * Data-binding base for frag_follow_list; FragFollowListBindingImpl maps the views of the layout onto these fields.
 */
public abstract class FragFollowListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; the four
   * view fields are assigned once here and never change.
   */
  protected FragFollowListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyTv, LinearLayout emptyView, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragFollowListBinding>inflateInternal(inflater, R.layout.frag_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached, for the
    // caller to add wherever it needs.
    return ViewDataBinding.<FragFollowListBinding>inflateInternal(inflater, R.layout.frag_follow_list, null, false, component);
  }

  public static FragFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragFollowListBinding) bind(component, view, R.layout.frag_follow_list);
  }
}
