/*
 * Declares the data-binding type for fragment_casts_square_for_you. It exposes a LinearLayout, a
 * TextView, a VideoRecyclerView and a SmartRefreshLayout as final fields that a subclass
 * constructor fills. Every static factory reaches ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's resource id. The shorter overloads only supply the
 * default component and, for the one-argument inflate, a null parent with no attaching.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentCastsSquareForYouBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView postCastTv;

  @NonNull
  public final VideoRecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public FragmentCastsSquareForYouBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout emptyView, TextView postCastTv,
      VideoRecyclerView recycleView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.postCastTv = postCastTv;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Goes through the deprecated two-argument overload, so the view is inflated with no parent, is
   * not attached, and gets the default component.
   */
  @NonNull
  public static FragmentCastsSquareForYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards to the four-argument overload with the default component.
   */
  @NonNull
  public static FragmentCastsSquareForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCastsSquareForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only informs
    // the layout params and the view stays detached.
    return ViewDataBinding.<FragmentCastsSquareForYouBinding>inflateInternal(inflater, R.layout.fragment_casts_square_for_you, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCastsSquareForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentCastsSquareForYouBinding>inflateInternal(inflater, R.layout.fragment_casts_square_for_you, null, false, component);
  }

  /**
   * Binds a view that is already inflated from fragment_casts_square_for_you, passing the
   * default component.
   */
  public static FragmentCastsSquareForYouBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCastsSquareForYouBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind producing this layout's binding type for the given
    // layout id.
    return (FragmentCastsSquareForYouBinding)bind(component, view, R.layout.fragment_casts_square_for_you);
  }
}
