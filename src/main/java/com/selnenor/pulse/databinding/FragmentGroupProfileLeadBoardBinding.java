/*
 * Declares the data-binding type for fragment_group_profile_lead_board and exposes a RecyclerView
 * and a SmartRefreshLayout as final fields set by a subclass constructor. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
 * The shorter overloads only add DataBindingUtil.getDefaultComponent() and, for the one-argument
 * inflate, a null parent with no attaching.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentGroupProfileLeadBoardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView leadBoardRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGroupProfileLeadBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView leadBoardRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadBoardRv = leadBoardRv;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Goes through the deprecated two-argument overload, so the view is inflated with no parent, is
   * not attached, and gets the default component.
   */
  @NonNull
  public static FragmentGroupProfileLeadBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentGroupProfileLeadBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupProfileLeadBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot true the layout is added to
    // root; otherwise root only shapes the layout params.
    return ViewDataBinding.<FragmentGroupProfileLeadBoardBinding>inflateInternal(inflater, R.layout.fragment_group_profile_lead_board, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupProfileLeadBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root view comes back detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentGroupProfileLeadBoardBinding>inflateInternal(inflater, R.layout.fragment_group_profile_lead_board, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_group_profile_lead_board, passing the
   * default component.
   */
  public static FragmentGroupProfileLeadBoardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupProfileLeadBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to create, and the cast relies on
    // that binding being of this type.
    return (FragmentGroupProfileLeadBoardBinding)bind(component, view, R.layout.fragment_group_profile_lead_board);
  }
}
