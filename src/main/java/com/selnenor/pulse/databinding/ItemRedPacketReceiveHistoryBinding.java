/*
 * Gives typed access to the eight views of the item_red_packet_receive_history layout and the
 * static factories that produce them. Both plain inflate forms add DataBindingUtil's default
 * component and forward to deprecated overloads that call ViewDataBinding.inflateInternal with
 * this layout's id. bind does the same for an already inflated view. The constructor only stores
 * views, which ItemRedPacketReceiveHistoryBindingImpl locates and passes in; with no variables,
 * all content is set through the public fields.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketReceiveHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView amount;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView fiatAmount;

  /**
   * groupName and name share the TagTextView type and are adjacent in the constructor, so their
   * arguments can be swapped without a compile error; the Impl passes bindings[3] to groupName and
   * bindings[2] to name.
   */
  @NonNull
  public final TagTextView groupName;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final TextView receiveTime;

  @NonNull
  public final CircleImageView tokenIcon;

  /**
   * Parameters are in field order, which is not the order the views appear in the layout's id
   * table; each one is stored as given.
   */
  public ItemRedPacketReceiveHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView amount, CircleImageView avatar, ConstraintLayout container,
      TextView fiatAmount, TagTextView groupName, TagTextView name, TextView receiveTime,
      CircleImageView tokenIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.avatar = avatar;
    this.container = container;
    this.fiatAmount = fiatAmount;
    this.groupName = groupName;
    this.name = name;
    this.receiveTime = receiveTime;
    this.tokenIcon = tokenIcon;
  }

  /**
   * Default component and no parent, so the root's XML layout size is not applied.
   */
  @NonNull
  public static ItemRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this with the list or container that will hold the item and attachToRoot false, so the
   * root's layout params are built for that parent.
   */
  @NonNull
  public static ItemRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_receive_history, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketReceiveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false are fixed here; the one-argument inflate reaches this
    // method.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_receive_history, null, false, component);
  }

  /**
   * For a view tree inflated from item_red_packet_receive_history by other means; the layout id
   * passed next selects the binding, and the cast narrows the base result.
   */
  public static ItemRedPacketReceiveHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketReceiveHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRedPacketReceiveHistoryBinding)bind(component, view, R.layout.item_red_packet_receive_history);
  }
}
