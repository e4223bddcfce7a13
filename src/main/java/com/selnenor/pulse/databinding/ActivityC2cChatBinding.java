/*
 * Base data-binding class for the activity_c2c_chat layout, exposing its eight child views as
 * public final fields. The static inflate and bind methods all pass the layout resource id to the
 * data-binding library, which builds the concrete binding and casts it to this type. Overloads
 * without a component argument fetch DataBindingUtil's default component and delegate to the
 * deprecated overloads that take it as an Object. The views themselves are set only through the
 * constructor, which a subclass calls with views it has already located.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.AddressSelectView;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;

public abstract class ActivityC2cChatBinding extends ViewDataBinding {

  @NonNull
  public final AddressSelectView addressSelectView;
  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final ImageView c2cChatMore;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final FollowTextView follow;
  @NonNull
  public final AppCompatImageView ivOfficial;
  @NonNull
  public final FlexboxLayout layoutNameAndTag;
  @NonNull
  public final TextView userName;

  /**
   * Called by a subclass with the views it has mapped; _bindingComponent, _root and
   * _localFieldCount go straight to ViewDataBinding, and the remaining arguments are stored
   * unchanged in the fields of the same name.
   */
  public ActivityC2cChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               AddressSelectView addressSelectView, ImageView btnBack,
                               ImageView c2cChatMore, FrameLayout container, FollowTextView follow,
                               AppCompatImageView ivOfficial, FlexboxLayout layoutNameAndTag,
                               TextView userName) {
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

  
    @NonNull
    public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses the default component, so callers need not supply one.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object surface) {
      // Inflates without a parent and without attaching, forwarding the component as the surface
      // argument.
      return ViewDataBinding.<ActivityC2cChatBinding>inflateInternal(inflater, R.layout.activity_c2c_chat, null, false, surface);
    }

    
    @NonNull
    public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Same as the four-argument overload, with the default component filled in.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    
    @NonNull
    @Deprecated
    public static ActivityC2cChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object surface) {
      // The parent and attach flag go unchanged to inflateInternal, which inflates
      // R.layout.activity_c2c_chat and returns the binding for it.
      return ViewDataBinding.<ActivityC2cChatBinding>inflateInternal(inflater, R.layout.activity_c2c_chat, root, attachToRoot, surface);
    }

    
    public static ActivityC2cChatBinding bind(@NonNull View view) {
      // For a view tree that already exists; the default component is supplied.
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    
    @Deprecated
    public static ActivityC2cChatBinding bind(@NonNull View view, @Nullable Object surface) {
      // Asks the library for the binding that matches R.layout.activity_c2c_chat on this view and
      // casts the result, which assumes the view was inflated from that layout.
      return (ActivityC2cChatBinding)bind(surface, view, R.layout.activity_c2c_chat);
    }
  }
