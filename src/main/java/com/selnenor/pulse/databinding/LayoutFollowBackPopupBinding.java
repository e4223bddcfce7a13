/*
 * Declares the data binding base for the follow-back popup layout, holding two avatar views and
 * the chat text view. Its static inflate and bind methods go through the library's ViewDataBinding
 * helpers, which pick the generated subclass for this layout id and build it. The overloads
 * without a component pass the default component from DataBindingUtil. Unlike the plain view
 * bindings, this class extends ViewDataBinding, so it takes part in the library's dirty-flag and
 * rebind cycle.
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

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

public abstract class LayoutFollowBackPopupBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarIv;

  @NonNull
  public final TextView chat;

  @NonNull
  public final UserAvatarView meAvatarIv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the generated
   * subclass passes 0.
   */
  public LayoutFollowBackPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarIv, TextView chat, UserAvatarView meAvatarIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.chat = chat;
    this.meAvatarIv = meAvatarIv;
  }

  @NonNull
  public static LayoutFollowBackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFollowBackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned binding's root is detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_follow_back_popup, null, false, component);
  }

  @NonNull
  public static LayoutFollowBackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFollowBackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Here parent and attachToParent go straight to the library, which does any attaching itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_follow_back_popup, parent, attachToParent, component);
  }

  public static LayoutFollowBackPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFollowBackPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library maps the layout id to a binding class and returns it as ViewDataBinding, hence
    // the cast to this type.
    return (LayoutFollowBackPopupBinding)bind(component, view, R.layout.layout_follow_back_popup);
  }
}
