/*
 * Declares the binding for the create-and-send red-packet screen, with a single toolbar field on
 * the data binding base class. The inflate overloads without a component fill in DataBindingUtil's
 * default and end in inflateInternal with this layout id. bind resolves the same way through the
 * inherited bind and then casts to this type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;

public abstract class ActivityRedPacketCreateSendBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarView toolbar;

  /**
   * Stores the toolbar found by the subclass; the other arguments go to the base class.
   */
  public ActivityRedPacketCreateSendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarView toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityRedPacketCreateSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, so the root is inflated with no parent and stays
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRedPacketCreateSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketCreateSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketCreateSendBinding>inflateInternal(inflater, R.layout.activity_red_packet_create_send, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRedPacketCreateSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRedPacketCreateSendBinding>inflateInternal(inflater, R.layout.activity_red_packet_create_send, null, false, component);
  }

  public static ActivityRedPacketCreateSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRedPacketCreateSendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast to this abstract type; the instance comes from the library's lookup for this layout id.
    return (ActivityRedPacketCreateSendBinding)bind(component, view, R.layout.activity_red_packet_create_send);
  }
}
