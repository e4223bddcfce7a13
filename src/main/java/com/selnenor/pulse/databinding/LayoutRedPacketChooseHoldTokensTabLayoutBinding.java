/*
 * Declares the data-binding class for the hold-token tab item: a LinearLayout holding a round icon
 * and a title. Mapping the views and tracking dirty state are left to a subclass. Each inflate and
 * bind overload without a component argument forwards the default component from DataBindingUtil
 * to the overload that takes one. That overload hands the layout id to ViewDataBinding, which
 * creates the concrete instance, and casts the result.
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

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class LayoutRedPacketChooseHoldTokensTabLayoutBinding extends ViewDataBinding {
  /**
   * Public and final so callers can reach the icon, the row layout and the title directly once the
   * binding exists.
   */
  @NonNull
  public final CircleImageView tabLayoutIcon;

  @NonNull
  public final LinearLayout tabLayoutLl;

  @NonNull
  public final TextView tabLayoutTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks and is passed unchanged
   * to ViewDataBinding, along with the component and root.
   */
  public LayoutRedPacketChooseHoldTokensTabLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView tabLayoutIcon, LinearLayout tabLayoutLl,
      TextView tabLayoutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayoutIcon = tabLayoutIcon;
    this.tabLayoutLl = tabLayoutLl;
    this.tabLayoutTitle = tabLayoutTitle;
  }

  @NonNull
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two deprecated overloads take an explicit binding component; the non-deprecated ones pass
   * the default component for it.
   */
  @NonNull
  @Deprecated
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // inflateInternal receives null and false, so the inflated view has no container layout
    // parameters and stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_red_packet_choose_hold_tokens_tab_layout, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root and attachToRoot go straight to inflateInternal, so when attaching is asked for, the
    // inflater does it itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_red_packet_choose_hold_tokens_tab_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRedPacketChooseHoldTokensTabLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // ViewDataBinding's static bind returns its general binding type for the given layout id, and
    // the cast narrows it to this class.
    return (LayoutRedPacketChooseHoldTokensTabLayoutBinding)bind(bindingComponent, view, R.layout.layout_red_packet_choose_hold_tokens_tab_layout);
  }
}
