/*
 * Declares the data-binding type for a layout with one text view, tvContent. Each inflate and bind
 * overload without a component argument fills in DataBindingUtil's default component and delegates
 * to the overload that takes one, which hands the layout id to the ViewDataBinding base. Because
 * the class is abstract, the object returned is a subclass such as
 * AdapterGroupTagProfileInfoBindingImpl.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public abstract class AdapterGroupTagProfileInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  public AdapterGroupTagProfileInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvContent) {
    // The local field count is forwarded to the base class, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static AdapterGroupTagProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterGroupTagProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root still lends its layout params; the binding returned is
    // already tied to the inflated view.
    return ViewDataBinding.<AdapterGroupTagProfileInfoBinding>inflateInternal(inflater, R.layout.adapter_group_tag_profile_info, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterGroupTagProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @NonNull
  @Deprecated
  public static AdapterGroupTagProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach mean the inflated view has no parent and no parent-based layout
    // params.
    return ViewDataBinding.<AdapterGroupTagProfileInfoBinding>inflateInternal(inflater, R.layout.adapter_group_tag_profile_info, null, false, component);
  }

  @NonNull
  public static AdapterGroupTagProfileInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as Object.
   */
  @Deprecated
  public static AdapterGroupTagProfileInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base class choose the binding for this layout; the cast
    // narrows the result to this type.
    return (AdapterGroupTagProfileInfoBinding)bind(component, view, R.layout.adapter_group_tag_profile_info);
  }
}
