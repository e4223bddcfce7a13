/*
 * Binds the adapter_cast_recently_feature layout and exposes its single mapped view, a
 * CastVoteRecentlyFeaturedItemView, as container. Each inflate and bind variant passes the same
 * layout resource to ViewDataBinding's inflateInternal or bind. The variants differ only in
 * whether the caller provides a component or DataBindingUtil's default is used.
 * AdapterCastRecentlyFeatureBindingImpl handles the rebind state.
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
import com.selnenor.pulse.ui.social.square.view.CastVoteRecentlyFeaturedItemView;

public abstract class AdapterCastRecentlyFeatureBinding extends ViewDataBinding {
  @NonNull
  public final CastVoteRecentlyFeaturedItemView container;

  /**
   * _localFieldCount is the number of observable fields watched; 0 is passed by the Impl.
   */
  public AdapterCastRecentlyFeatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CastVoteRecentlyFeaturedItemView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AdapterCastRecentlyFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component; root and attachToRoot keep LayoutInflater.inflate's meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCastRecentlyFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root has no parent; the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCastRecentlyFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation with an explicit component; the other inflate overloads end here or in the
    // two-argument form below.
    return ViewDataBinding.<AdapterCastRecentlyFeatureBinding>inflateInternal(inflater, R.layout.adapter_cast_recently_feature, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCastRecentlyFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCastRecentlyFeatureBinding>inflateInternal(inflater, R.layout.adapter_cast_recently_feature, null, false, component);
  }

  /**
   * The view must come from adapter_cast_recently_feature, as that layout id is used for the
   * lookup.
   */
  public static AdapterCastRecentlyFeatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCastRecentlyFeatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (AdapterCastRecentlyFeatureBinding)bind(component, view, R.layout.adapter_cast_recently_feature);
  }
}
