/*
 * Binds the channel cast fragment layout, whose root is a FrameLayout, to typed references for ten
 * child views, among them a refresh layout and a video list. Unlike the layouts whose root is a
 * SmartRefreshLayout, the refresh layout here is a child that is found by id. Both inflate methods
 * end in bind, which requires every child to exist before it builds the binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, after all ten lookups have returned non-null views.
 */
public final class FragmentSocialChannelCastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout latestLayout;

  @NonNull
  public final TextView latestTv;

  @NonNull
  public final TextView postCastTv;

  @NonNull
  public final ImageView publishPostIv;

  /**
   * bind looks this view up with R.id.recycleView, so the id in the layout must keep that
   * spelling.
   */
  @NonNull
  public final VideoRecyclerView recycleView;

  /**
   * A child of the root FrameLayout that bind finds by id, not the root itself.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final LinearLayout trendingLayout;

  @NonNull
  public final TextView trendingTv;

  /**
   * Takes its arguments in the order bind passes them, and each one has already been checked for
   * null.
   */
  private FragmentSocialChannelCastBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout emptyView, @NonNull LinearLayout latestLayout,
      @NonNull TextView latestTv, @NonNull TextView postCastTv, @NonNull ImageView publishPostIv,
      @NonNull VideoRecyclerView recycleView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout sortLayout, @NonNull LinearLayout trendingLayout,
      @NonNull TextView trendingTv) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.latestLayout = latestLayout;
    this.latestTv = latestTv;
    this.postCastTv = postCastTv;
    this.publishPostIv = publishPostIv;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.sortLayout = sortLayout;
    this.trendingLayout = trendingLayout;
    this.trendingTv = trendingTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialChannelCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialChannelCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and adding to parent happens below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_social_channel_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a FrameLayout.
   */
  @NonNull
  public static FragmentSocialChannelCastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in alphabetical order of the view names, so with both sortLayout and
    // emptyView absent the message names emptyView.
    missingId: {
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.latestLayout;
      LinearLayout latestLayout = ViewBindings.findChildViewById(rootView, id);
      if (latestLayout == null) {
        break missingId;
      }

      id = R.id.latestTv;
      TextView latestTv = ViewBindings.findChildViewById(rootView, id);
      if (latestTv == null) {
        break missingId;
      }

      id = R.id.postCastTv;
      TextView postCastTv = ViewBindings.findChildViewById(rootView, id);
      if (postCastTv == null) {
        break missingId;
      }

      id = R.id.publishPostIv;
      ImageView publishPostIv = ViewBindings.findChildViewById(rootView, id);
      if (publishPostIv == null) {
        break missingId;
      }

      id = R.id.recycleView;
      VideoRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Here the refresh layout can be missing, and it is then reported like any other child.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sortLayout;
      LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.trendingLayout;
      LinearLayout trendingLayout = ViewBindings.findChildViewById(rootView, id);
      if (trendingLayout == null) {
        break missingId;
      }

      id = R.id.trendingTv;
      TextView trendingTv = ViewBindings.findChildViewById(rootView, id);
      if (trendingTv == null) {
        break missingId;
      }

      return new FragmentSocialChannelCastBinding((FrameLayout) rootView, emptyView, latestLayout,
          latestTv, postCastTv, publishPostIv, recycleView, refreshLayout, sortLayout,
          trendingLayout, trendingTv);
    }
    // Turns the numeric id left by the failing check into its resource name, for example one
    // ending in id/trendingTv when only trendingTv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
