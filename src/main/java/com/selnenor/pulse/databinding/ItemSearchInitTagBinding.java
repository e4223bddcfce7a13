/*
 * Declares the data-binding type for item_search_init_tag, a LinearLayout root holding the initTag
 * text view. The static inflate and bind overloads hand the layout id to ViewDataBinding, which
 * builds the implementation for it; overloads without a component use DataBindingUtil's default
 * one.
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

public abstract class ItemSearchInitTagBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView initTag;

  /**
   * container receives the root, since the implementation passes slot 0 of its mapped views here.
   */
  public ItemSearchInitTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView initTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.initTag = initTag;
  }

  @NonNull
  public static ItemSearchInitTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSearchInitTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchInitTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates, attaches to root itself when attachToRoot is true and returns the
    // binding for the layout's root.
    return ViewDataBinding.<ItemSearchInitTagBinding>inflateInternal(inflater, R.layout.item_search_init_tag, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSearchInitTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ItemSearchInitTagBinding>inflateInternal(inflater, R.layout.item_search_init_tag, null, false, component);
  }

  public static ItemSearchInitTagBinding bind(@NonNull View view) {
    // view must be the root inflated from item_search_init_tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchInitTagBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind keyed by the layout id; the result is cast to this
    // type.
    return (ItemSearchInitTagBinding)bind(component, view, R.layout.item_search_init_tag);
  }
}
