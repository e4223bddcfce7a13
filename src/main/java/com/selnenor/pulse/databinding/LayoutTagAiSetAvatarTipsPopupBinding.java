/*
 * Declares the binding type for the tips popup layout and the static entry points that create it.
 * Each inflate overload without a component argument forwards to the matching deprecated overload
 * with the default component from DataBindingUtil, and that overload inflates the layout resource
 * through ViewDataBinding. bind works the same way for a view that is already inflated. The
 * concrete binding resolves the one exposed view and passes it to the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public abstract class LayoutTagAiSetAvatarTipsPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView svgTagAiSetAvatarTipsForward;

  public LayoutTagAiSetAvatarTipsPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView svgTagAiSetAvatarTipsForward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svgTagAiSetAvatarTipsForward = svgTagAiSetAvatarTipsForward;
  }

  @NonNull
  public static LayoutTagAiSetAvatarTipsPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static LayoutTagAiSetAvatarTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent set to false means the returned root is detached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<LayoutTagAiSetAvatarTipsPopupBinding>inflateInternal(inflater, R.layout.layout_tag_ai_set_avatar_tips_popup, null, false, component);
  }

  @NonNull
  public static LayoutTagAiSetAvatarTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static LayoutTagAiSetAvatarTipsPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    // Same as the overload above, except that the caller chooses the parent and whether the root
    // is attached to it.
    return ViewDataBinding.<LayoutTagAiSetAvatarTipsPopupBinding>inflateInternal(inflater, R.layout.layout_tag_ai_set_avatar_tips_popup, root, attachToParent, component);
  }

  @NonNull
  public static LayoutTagAiSetAvatarTipsPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type {@link androidx.databinding.DataBindingComponent}.
   */
  @NonNull
  @Deprecated
  public static LayoutTagAiSetAvatarTipsPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general bind is keyed by this layout resource, and its result is cast to this type.
    return (LayoutTagAiSetAvatarTipsPopupBinding)bind(component, view, R.layout.layout_tag_ai_set_avatar_tips_popup);
  }
}
