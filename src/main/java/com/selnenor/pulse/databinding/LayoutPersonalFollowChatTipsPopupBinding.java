/*
 * Declares the data-binding form of a tips popup layout: an abstract base holding four view
 * fields, with static factories that delegate inflation and binding to ViewDataBinding. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent and forwards
 * to one with a component. All paths therefore end in inflateInternal or ViewDataBinding.bind for
 * the same layout resource. The Impl subclass supplies the views through the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public abstract class LayoutPersonalFollowChatTipsPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView tipsClose;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final LinearLayout tipsTvLL;

  /**
   * Fields are assigned after super, which receives the binding component, the root and the count
   * of observed local fields.
   */
  public LayoutPersonalFollowChatTipsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, ImageView tipsClose, TextView tipsTv,
      LinearLayout tipsTvLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowView = arrowView;
    this.tipsClose = tipsClose;
    this.tipsTv = tipsTv;
    this.tipsTvLL = tipsTvLL;
  }

  @NonNull
  public static LayoutPersonalFollowChatTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPersonalFollowChatTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalFollowChatTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is set, and
    // returns the binding built for that inflated layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_personal_follow_chat_tips_popup, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPersonalFollowChatTipsPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with no parent, so the inflated root is left detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_personal_follow_chat_tips_popup, null, false, component);
  }

  public static LayoutPersonalFollowChatTipsPopupBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPersonalFollowChatTipsPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the explicit cast
    // narrows the returned ViewDataBinding to this type.
    return (LayoutPersonalFollowChatTipsPopupBinding)ViewDataBinding.bind(component, view, R.layout.layout_personal_follow_chat_tips_popup);
  }
}
