/*
 * Declares the data-binding type for the sorting-type chooser, exposing its sorting label and its
 * LinearLayout container. Every static inflate and bind overload routes to ViewDataBinding's
 * inflateInternal or bind with this layout's id. When the caller passes no component,
 * DataBindingUtil's default component is filled in.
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

public abstract class LayoutCastChooseSortingTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView castSortingText;

  @NonNull
  public final LinearLayout container;

  /**
   * Called by the concrete subclass with views it has already located; _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public LayoutCastChooseSortingTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView castSortingText, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castSortingText = castSortingText;
    this.container = container;
  }

  @NonNull
  public static LayoutCastChooseSortingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastChooseSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cast_choose_sorting_type, null, false, component);
  }

  @NonNull
  public static LayoutCastChooseSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach choice and only supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCastChooseSortingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutCastChooseSortingTypeBinding>inflateInternal(inflater, R.layout.layout_cast_choose_sorting_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCastChooseSortingTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCastChooseSortingTypeBinding bind(@NonNull View view, Object component) {
    // The generic bind returns a ViewDataBinding, so the result is cast to this type.
    return (LayoutCastChooseSortingTypeBinding)bind(component, view, R.layout.layout_cast_choose_sorting_type);
  }
}
