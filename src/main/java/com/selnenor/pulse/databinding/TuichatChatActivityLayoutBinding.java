/*
 * Declares the typed view fields of R.layout.tuichat_chat_activity_layout on top of
 * ViewDataBinding, plus static factories that either inflate that layout or wrap an already
 * inflated view. Each factory without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin, which passes the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The data binding library
 * then builds the concrete subclass, which fills these final fields through the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;

public abstract class TuichatChatActivityLayoutBinding extends ViewDataBinding {
  public final AddressSelectView addressSelectView;

  public final ImageView btnBack;

  public final ImageView c2cChatMore;

  public final RelativeLayout container;

  public final FollowTextView follow;

  public final AppCompatImageView ivOfficial;

  public final FlexboxLayout layoutNameAndTag;

  public final TextView userName;

  /**
   * The views must arrive in exactly this order; several share a type, so swapping btnBack and
   * c2cChatMore would still compile but leave each field pointing at the other view.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  public TuichatChatActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressSelectView addressSelectView, ImageView btnBack, ImageView c2cChatMore,
      RelativeLayout container, FollowTextView follow, AppCompatImageView ivOfficial,
      FlexboxLayout layoutNameAndTag, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressSelectView = addressSelectView;
    this.btnBack = btnBack;
    this.c2cChatMore = c2cChatMore;
    this.container = container;
    this.follow = follow;
    this.ivOfficial = ivOfficial;
    this.layoutNameAndTag = layoutNameAndTag;
    this.userName = userName;
  }

  public static TuichatChatActivityLayoutBinding inflate(LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() runs before delegating. The overloads taking a component do not call it, so callers
    // of those skip that step.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuichatChatActivityLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no root and attachToRoot false, so the returned binding's root view is
    // detached and has no parent layout params until the caller adds it somewhere.
    return ViewDataBinding.<TuichatChatActivityLayoutBinding>inflateInternal(inflater, R.layout.tuichat_chat_activity_layout, null, false, component);
  }

  public static TuichatChatActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The default component is passed through to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuichatChatActivityLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, also
    // becomes its parent.
    return ViewDataBinding.<TuichatChatActivityLayoutBinding>inflateInternal(inflater, R.layout.tuichat_chat_activity_layout, root, attachToRoot, component);
  }

  public static TuichatChatActivityLayoutBinding bind(View view) {
    // Same default-component step as the inflate overloads, here for a view that was inflated
    // elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TuichatChatActivityLayoutBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind picks the binding class by this layout id and returns it as a plain
    // ViewDataBinding, so the result is cast back to this type.
    return (TuichatChatActivityLayoutBinding)bind(component, view, R.layout.tuichat_chat_activity_layout);
  }
}
