/*
 * Declares the data-binding type for fragment_group_profile_nft_commuity and exposes a
 * RecyclerView and a SmartRefreshLayout as final fields filled by a subclass constructor. Every
 * static factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this
 * layout's resource id. The shorter overloads only supply DataBindingUtil.getDefaultComponent()
 * and, for the one-argument inflate, a null parent with no attaching.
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

public abstract class FragmentGroupProfileNftCommuityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView nftCommunityRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentGroupProfileNftCommuityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView nftCommunityRv, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nftCommunityRv = nftCommunityRv;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Goes through the deprecated two-argument overload, so the view is inflated with no parent, is
   * not attached, and gets the default component.
   */
  @NonNull
  public static FragmentGroupProfileNftCommuityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentGroupProfileNftCommuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupProfileNftCommuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot true the inflated layout is
    // added to root; with false root only supplies layout params.
    return ViewDataBinding.<FragmentGroupProfileNftCommuityBinding>inflateInternal(inflater, R.layout.fragment_group_profile_nft_commuity, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentGroupProfileNftCommuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the returned root view has no parent layout
    // params and stays detached.
    return ViewDataBinding.<FragmentGroupProfileNftCommuityBinding>inflateInternal(inflater, R.layout.fragment_group_profile_nft_commuity, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_group_profile_nft_commuity, passing the
   * default component.
   */
  public static FragmentGroupProfileNftCommuityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupProfileNftCommuityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the cast relies on that
    // binding being of this type.
    return (FragmentGroupProfileNftCommuityBinding)bind(component, view, R.layout.fragment_group_profile_nft_commuity);
  }
}
