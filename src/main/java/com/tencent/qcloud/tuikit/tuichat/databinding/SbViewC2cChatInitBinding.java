/*
 * Declares the abstract data-binding type for the sb_view_c2c_chat_init layout, exposing an
 * avatar, a name text, three tag text views, a user-info container and a nested scroll view as
 * public fields. Its static inflate and bind methods never construct the type themselves. They
 * pass the layout id to ViewDataBinding's inflateInternal or bind, which choose the concrete
 * subclass, so each result is cast back to this type. The overloads without a component argument
 * supply DataBindingUtil's default component and delegate to the deprecated overloads that take
 * one.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.view.text.view.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SbViewC2cChatInitBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TagTextView cast;

  @NonNull
  public final TagTextView followers;

  @NonNull
  public final TextView name;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TagTextView netWorth;

  @NonNull
  public final LinearLayout userInfo;

  /**
   * Called by a subclass with the views already located; _localFieldCount tells the base class how
   * many observable fields it tracks.
   */
  public SbViewC2cChatInitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, TagTextView cast, TagTextView followers, TextView name,
      NestedScrollView nestedScrollView, TagTextView netWorth, LinearLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cast = cast;
    this.followers = followers;
    this.name = name;
    this.nestedScrollView = nestedScrollView;
    this.netWorth = netWorth;
    this.userInfo = userInfo;
  }

  @NonNull
  public static SbViewC2cChatInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewC2cChatInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the inflated root is returned detached.
    return ViewDataBinding.<SbViewC2cChatInitBinding>inflateInternal(inflater, R.layout.sb_view_c2c_chat_init, null, false, component);
  }

  @NonNull
  public static SbViewC2cChatInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SbViewC2cChatInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the overload above, a root with attachToRoot true lets inflateInternal attach the
    // inflated view to it.
    return ViewDataBinding.<SbViewC2cChatInitBinding>inflateInternal(inflater, R.layout.sb_view_c2c_chat_init, root, attachToRoot, component);
  }

  @NonNull
  public static SbViewC2cChatInitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SbViewC2cChatInitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (SbViewC2cChatInitBinding)bind(component, view, R.layout.sb_view_c2c_chat_init);
  }
}
