/*
 * Declares the view references for the activity_cast_your_voting data-binding layout and the
 * static factories that create them. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID. The
 * non-deprecated variants pass DataBindingUtil's default component.
 * ActivityCastYourVotingBindingImpl finds the four child views and passes them to this
 * constructor.
 */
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
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract type for callers; the library creates ActivityCastYourVotingBindingImpl instances for
 * this layout.
 */
public abstract class ActivityCastYourVotingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final VideoRecyclerView rv;

  @NonNull
  public final TitleBar toolbar;

  /**
   * _localFieldCount counts tracked observable fields; the Impl passes 0 because the layout binds
   * no variables.
   */
  public ActivityCastYourVotingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, SmartRefreshLayout refreshLayout,
      VideoRecyclerView rv, TitleBar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCastYourVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise behaves like the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component. The non-deprecated overloads pass the default component.
   */
  @Deprecated
  @NonNull
  public static ActivityCastYourVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates by layout ID and returns the binding class registered for that
    // layout.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_cast_your_voting, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCastYourVotingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastYourVotingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and no attachment, layout params from a container are not applied to the
    // root.
    return ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_cast_your_voting, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityCastYourVotingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCastYourVotingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the general binding type.
    return (ActivityCastYourVotingBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_cast_your_voting);
  }
}
