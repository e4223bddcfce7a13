package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * Binding for the fragment_tab_group_child layout. Its only exposed view is the root LinearLayout,
 * held in container.
 */
public abstract class FragmentTabGroupChildBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  public FragmentTabGroupChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static FragmentTabGroupChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the deprecated Object overload with the default component,
    // so the view is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_group_child, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabGroupChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_group_child, null, false, component);
  }

  public static FragmentTabGroupChildBinding bind(@NonNull View view) {
    // Resolves to the deprecated (View, Object) overload, so the view is bound with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabGroupChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTabGroupChildBinding)bind(component, view, R.layout.fragment_tab_group_child);
  }
}
