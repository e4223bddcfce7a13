/*
 * Exposes the seven views of the item_red_packet_receive_info layout as typed fields and supplies
 * static inflate and bind entry points for it. The inflate forms without a component fill in
 * DataBindingUtil's default one and forward to ViewDataBinding.inflateInternal with this layout's
 * id. bind does the same for a view tree that already exists. ItemRedPacketReceiveInfoBindingImpl
 * supplies the views to the constructor; no variables are declared, so content goes in through the
 * fields.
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

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.component.autofit.AutofitTextView;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.view.text.view.TagTextView;

public abstract class ItemRedPacketReceiveInfoBinding extends ViewDataBinding {
  /**
   * amount is typed as the project's AutofitTextView, so the Impl's cast of bindings[6] must name
   * that class.
   */
  @NonNull
  public final AutofitTextView amount;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  /**
   * isLuck is a plain ImageView, taken from slot 4 by the Impl.
   */
  @NonNull
  public final ImageView isLuck;

  @NonNull
  public final TagTextView name;

  @NonNull
  public final FlexboxLayout nameLl;

  @NonNull
  public final TextView receiveTime;

  /**
   * Views are stored as given, and _localFieldCount goes to ViewDataBinding, where the Impl's 0
   * means no observable fields are tracked.
   */
  public ItemRedPacketReceiveInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutofitTextView amount, CircleImageView avatar,
      ConstraintLayout container, ImageView isLuck, TagTextView name, FlexboxLayout nameLl,
      TextView receiveTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.avatar = avatar;
    this.container = container;
    this.isLuck = isLuck;
    this.name = name;
    this.nameLl = nameLl;
    this.receiveTime = receiveTime;
  }

  /**
   * Inflates without a parent, so the root's XML width and height are ignored.
   */
  @NonNull
  public static ItemRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With the eventual parent and attachToRoot false, the root keeps layout params suited to that
   * parent and is not yet added to it.
   */
  @NonNull
  public static ItemRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_receive_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemRedPacketReceiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The one-argument inflate lands here with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_red_packet_receive_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_red_packet_receive_info; the layout id passed next
   * picks the binding, and the result is cast to this type.
   */
  public static ItemRedPacketReceiveInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRedPacketReceiveInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemRedPacketReceiveInfoBinding)bind(component, view, R.layout.item_red_packet_receive_info);
  }
}
