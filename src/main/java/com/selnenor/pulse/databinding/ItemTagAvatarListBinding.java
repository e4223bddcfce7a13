/*
 * Declares the data-binding type for item_tag_avatar_list, whose one view field is the
 * RoundedImageView tagAvatar. Its inflate and bind overloads hand the layout id to
 * ViewDataBinding; those without a component argument pass DataBindingUtil's default component.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class ItemTagAvatarListBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView tagAvatar;

  /**
   * Called by the generated implementation; _localFieldCount is the number of observed fields it
   * tracks.
   */
  public ItemTagAvatarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView tagAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagAvatar = tagAvatar;
  }

  @NonNull
  public static ItemTagAvatarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTagAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTagAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library handles inflation and, if attachToRoot is true, adding the view to root.
    return ViewDataBinding.<ItemTagAvatarListBinding>inflateInternal(inflater, R.layout.item_tag_avatar_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTagAvatarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: a null parent and attachToRoot false, with the given component.
    return ViewDataBinding.<ItemTagAvatarListBinding>inflateInternal(inflater, R.layout.item_tag_avatar_list, null, false, component);
  }

  public static ItemTagAvatarListBinding bind(@NonNull View view) {
    // view must be the root of an inflated item_tag_avatar_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTagAvatarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind for this layout id is cast to this type.
    return (ItemTagAvatarListBinding)bind(component, view, R.layout.item_tag_avatar_list);
  }
}
