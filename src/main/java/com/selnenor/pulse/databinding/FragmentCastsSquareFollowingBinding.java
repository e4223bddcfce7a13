/*
 * Declares the data-binding type for fragment_casts_square_following and exposes its
 * CastNewRemindView, SmartRefreshLayout and VideoRecyclerView as final fields that a subclass
 * fills through the constructor. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. The shorter overloads only add
 * DataBindingUtil.getDefaultComponent() and, for the one-argument inflate, a null parent with no
 * attaching.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.square.view.CastNewRemindView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCastsSquareFollowingBinding extends ViewDataBinding {
  @NonNull
  public final CastNewRemindView castNewRemindView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VideoRecyclerView rv;

  public FragmentCastsSquareFollowingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CastNewRemindView castNewRemindView,
      SmartRefreshLayout refreshLayout, VideoRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castNewRemindView = castNewRemindView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
  }

  /**
   * Goes through the deprecated two-argument overload, so the view is inflated with no parent, is
   * not attached, and gets the default component.
   */
  @NonNull
  public static FragmentCastsSquareFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards with the default component. Whether the view is attached to root is left to
   * inflateInternal.
   */
  @NonNull
  public static FragmentCastsSquareFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastsSquareFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged. With attachToRoot true, the inflated layout is
    // added to root; with false, root only supplies layout params.
    return ViewDataBinding.<FragmentCastsSquareFollowingBinding>inflateInternal(inflater, R.layout.fragment_casts_square_following, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCastsSquareFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root view gets no layout params from a parent, and false keeps it
    // detached.
    return ViewDataBinding.<FragmentCastsSquareFollowingBinding>inflateInternal(inflater, R.layout.fragment_casts_square_following, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_casts_square_following, passing the
   * default component.
   */
  public static FragmentCastsSquareFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastsSquareFollowingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding to build, and the cast relies on that
    // binding being of this type.
    return (FragmentCastsSquareFollowingBinding)bind(component, view, R.layout.fragment_casts_square_following);
  }
}
