/*
 * Gives the frag_red_packet_rush layout a binding type holding its refresh layout and recycler
 * view. All four inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.frag_red_packet_rush, and both bind overloads end in ViewDataBinding.bind with the same
 * id. The overloads without a component fill it in from DataBindingUtil.getDefaultComponent(). The
 * protected constructor leaves creation to a subclass reached through those calls.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.selnenor.pulse.R;

/**
 * Data-binding base for frag_red_packet_rush; FragRedPacketRushBindingImpl maps the views of the layout onto these fields.
 */
public abstract class FragRedPacketRushBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Stores the views once; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragRedPacketRushBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  @NonNull
  public static FragRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragRedPacketRushBinding>inflateInternal(inflater, R.layout.frag_red_packet_rush, root, attachToRoot, component);
  }

  @NonNull
  public static FragRedPacketRushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragRedPacketRushBinding>inflateInternal(inflater, R.layout.frag_red_packet_rush, null, false, component);
  }

  public static FragRedPacketRushBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragRedPacketRushBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument passes through untouched, and the result is cast to this type, so the
    // view is expected to come from this layout.
    return (FragRedPacketRushBinding) bind(component, view, R.layout.frag_red_packet_rush);
  }
}
