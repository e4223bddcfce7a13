/*
 * Exposes the toolbar, tab strip and pager of activity_red_packet_receive_history as final fields,
 * and provides inflate and bind factories that return this type. The one-argument and
 * three-argument inflate overloads add the default component and delegate to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal with this layout id. bind takes the same
 * route through the base bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;
import com.calnotro.common.widget.viewpages.SuperViewPager;

public abstract class ActivityRedPacketReceiveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SuperViewPager viewPager;

  /**
   * Fields are set in name order, so the Impl passes slot 2 first for tabLayout, then slot 1 for
   * toolbar and slot 3 for viewPager.
   */
  public ActivityRedPacketReceiveHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlidingTabLayout tabLayout, ToolbarView toolbar,
      SuperViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot takes effect only with a non-null root; with a null root, nothing is attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_receive_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_receive_history, null, false, component);
  }

  public static ActivityRedPacketReceiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketReceiveHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a tree inflated from
    // activity_red_packet_receive_history.
    return (ActivityRedPacketReceiveHistoryBinding)bind(component, view, R.layout.activity_red_packet_receive_history);
  }
}
