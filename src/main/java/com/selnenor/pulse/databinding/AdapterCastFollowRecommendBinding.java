/*
 * Binds the adapter_cast_follow_recommend layout, whose one mapped view is a
 * CastFollowRecommendItemView exposed as container. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that single layout resource. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent().
 * AdapterCastFollowRecommendBindingImpl supplies the dirty-flag handling.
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
import com.selnenor.pulse.ui.social.square.view.CastFollowRecommendItemView;

public abstract class AdapterCastFollowRecommendBinding extends ViewDataBinding {
  @NonNull
  public final CastFollowRecommendItemView container;

  /**
   * _localFieldCount is how many observable fields the binding watches; the Impl passes 0.
   */
  public AdapterCastFollowRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CastFollowRecommendItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastFollowRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to this class; the cast is implied by the type argument.
    return ViewDataBinding.<AdapterCastFollowRecommendBinding>inflateInternal(inflater, R.layout.adapter_cast_follow_recommend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCastFollowRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCastFollowRecommendBinding>inflateInternal(inflater, R.layout.adapter_cast_follow_recommend, null, false, component);
  }

  public static AdapterCastFollowRecommendBinding bind(@NonNull View view) {
    // The view must have been inflated from adapter_cast_follow_recommend, because that layout id
    // is what the lookup checks against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastFollowRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so it is narrowed to this type.
    return (AdapterCastFollowRecommendBinding)bind(component, view, R.layout.adapter_cast_follow_recommend);
  }
}
