/*
 * Declares the data binding holder for the hidden-replies footer layout and exposes its sorting
 * TextView and container LinearLayout. Instances come only from the static inflate and bind
 * methods, which pass this layout's id to the data binding library so it builds the concrete
 * subclass. The shorter overloads fill in the library's default component and delegate to the
 * overloads that take a component explicitly.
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

public abstract class LayoutCastHiddenRepliesFootBinding extends ViewDataBinding {
  @NonNull
  public final TextView castSortingText;

  @NonNull
  public final LinearLayout container;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete subclass
   * watches. The two view references are stored once here and never reassigned.
   */
  public LayoutCastHiddenRepliesFootBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView castSortingText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castSortingText = castSortingText;
    this.container = container;
  }

  @NonNull
  public static LayoutCastHiddenRepliesFootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCastHiddenRepliesFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCastHiddenRepliesFootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastHiddenRepliesFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. root supplies
    // layout parameters, and the views are added to it only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cast_hidden_replies_foot, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCastHiddenRepliesFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the inflated views get no parent layout parameters and stay detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cast_hidden_replies_foot, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutCastHiddenRepliesFootBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes that the binding the library creates
    // for this layout id is a subclass of this type.
    return (LayoutCastHiddenRepliesFootBinding)bind(component, view, R.layout.layout_cast_hidden_replies_foot);
  }
}
