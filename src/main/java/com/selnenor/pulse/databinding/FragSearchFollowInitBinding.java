/*
 * Base binding type for the frag_search_follow_init layout, exposing its recommendation text and
 * list as public fields. Every inflate overload ends in inflateInternal with this layout id, and
 * both bind overloads pass the view to the library's bind with the same id. Overloads without a
 * component fill in DataBindingUtil's default component, and the variant without a parent inflates
 * a detached view.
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

import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;

/**
 * Data-binding base for frag_search_follow_init; FragSearchFollowInitBindingImpl maps the views of the layout onto these fields.
 */
public abstract class FragSearchFollowInitBinding extends ViewDataBinding {
  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final RecyclerView rv;

  /**
   * Keeps the two views the subclass has already found and cast. _localFieldCount is the number of
   * observed fields and goes straight to ViewDataBinding.
   */
  protected FragSearchFollowInitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView recommendTv, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendTv = recommendTv;
    this.rv = rv;
  }

  @NonNull
  public static FragSearchFollowInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchFollowInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<FragSearchFollowInitBinding>inflateInternal(inflater, R.layout.frag_search_follow_init, root, attachToRoot, component);
  }

  @NonNull
  public static FragSearchFollowInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragSearchFollowInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // tree itself.
    return ViewDataBinding.<FragSearchFollowInitBinding>inflateInternal(inflater, R.layout.frag_search_follow_init, null, false, component);
  }

  public static FragSearchFollowInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragSearchFollowInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a frag_search_follow_init layout, because the binding found for
    // it is cast to this type.
    return (FragSearchFollowInitBinding) bind(component, view, R.layout.frag_search_follow_init);
  }
}
