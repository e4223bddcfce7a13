/*
 * Declares the abstract data-binding type for the pop_tag_avatar_tips_view layout, with static
 * factories that either inflate that layout or bind an existing view. The overloads without a
 * component fetch the default one from DataBindingUtil and forward to the deprecated overloads,
 * which pass the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

public abstract class PopTagAvatarTipsViewBinding extends ViewDataBinding {
  /**
   * Hands the component, root view and count of observed local fields to ViewDataBinding; the
   * concrete subclass passes zero.
   */
  public PopTagAvatarTipsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static PopTagAvatarTipsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component to the deprecated overload, which hands it on to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopTagAvatarTipsViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PopTagAvatarTipsViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopTagAvatarTipsViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopTagAvatarTipsViewBinding>inflateInternal(inflater, R.layout.pop_tag_avatar_tips_view, root, attachToRoot, component);
  }

  @Deprecated
  public static PopTagAvatarTipsViewBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and has no
    // parent-derived layout params.
    return ViewDataBinding.<PopTagAvatarTipsViewBinding>inflateInternal(inflater, R.layout.pop_tag_avatar_tips_view, null, false, component);
  }

  @Deprecated
  public static PopTagAvatarTipsViewBinding bind(View view, @Nullable Object component) {
    return (PopTagAvatarTipsViewBinding)bind(component, view, R.layout.pop_tag_avatar_tips_view);
  }
}
