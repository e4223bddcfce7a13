/*
 * Gives typed access to the eight views with ids in activity_red_packet_receive_info, among them a
 * SmartRefreshLayout, a RecyclerView and a gas-fee ConstraintLayout with its icon and close
 * images. It also supplies the inflate and bind factories for that layout. Each inflate overload
 * reaches ViewDataBinding.inflateInternal with this layout id, and the overloads that take no
 * component first fill in DataBindingUtil.getDefaultComponent(). bind casts what the base bind
 * returns.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRedPacketReceiveInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeGasFee;

  @NonNull
  public final ConstraintLayout gasFeeView;

  @NonNull
  public final ImageView iconGasFee;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StatusBarInsetView statusBar;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvShareRedPacket;

  /**
   * Parameters are in field-name order, so the Impl passes slot 8 for closeGasFee first and slot 3
   * for tvShareRedPacket last. Both lists must stay aligned when the layout changes.
   */
  public ActivityRedPacketReceiveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeGasFee, ConstraintLayout gasFeeView, ImageView iconGasFee,
      SmartRefreshLayout refreshLayout, RecyclerView rv, StatusBarInsetView statusBar,
      ToolbarView toolbar, TextView tvShareRedPacket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeGasFee = closeGasFee;
    this.gasFeeView = gasFeeView;
    this.iconGasFee = iconGasFee;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvShareRedPacket = tvShareRedPacket;
  }

  @NonNull
  public static ActivityRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root given and attachToRoot false, root only shapes the layout params; the view is
    // left for another container to add.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_receive_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the layout_ attributes on the inflated root element are not
    // applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_red_packet_receive_info, null, false, component);
  }

  public static ActivityRedPacketReceiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketReceiveInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityRedPacketReceiveInfoBinding)bind(component, view, R.layout.activity_red_packet_receive_info);
  }
}
