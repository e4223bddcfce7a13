/*
 * Holds typed references to the seventeen views of the activity_hash_tag_detail layout, whose root
 * is a LinearLayout. The static inflate overloads create the view tree and pass it to bind. bind
 * looks up each view below the root by ID, in constructor-parameter order, and throws a
 * NullPointerException naming the resource at the first one that is absent. A successful bind
 * passes every view to the private constructor, so an instance exists only when all seventeen were
 * found.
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
import com.selnenor.pulse.ui.widget.TabScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Final and built only through bind, so no instance ever holds a null view field.
 */
public final class ActivityHashTagDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout latestLayout;

  @NonNull
  public final TextView latestTv;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView postCastTv;

  @NonNull
  public final TextView postNumTv;

  @NonNull
  public final ImageView publishPostIv;

  @NonNull
  public final VideoRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout scrollContentLayout;

  @NonNull
  public final TabScrollView scrollView;

  @NonNull
  public final LinearLayout tabContentView;

  @NonNull
  public final TextView tagNameTv;

  @NonNull
  public final LinearLayout trendingLayout;

  @NonNull
  public final TextView trendingTv;

  /**
   * Arguments must arrive in this order, which bind follows. With six LinearLayouts, five
   * TextViews and two ImageViews among the parameters, swapping two neighbours of the same type
   * would compile and wire the wrong view.
   */
  private ActivityHashTagDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull FrameLayout contentView, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout latestLayout, @NonNull TextView latestTv,
      @NonNull LinearLayout layoutTitle, @NonNull TextView postCastTv,
      @NonNull TextView postNumTv, @NonNull ImageView publishPostIv,
      @NonNull VideoRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull LinearLayout scrollContentLayout, @NonNull TabScrollView scrollView,
      @NonNull LinearLayout tabContentView, @NonNull TextView tagNameTv,
      @NonNull LinearLayout trendingLayout, @NonNull TextView trendingTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.latestLayout = latestLayout;
    this.latestTv = latestTv;
    this.layoutTitle = layoutTitle;
    this.postCastTv = postCastTv;
    this.postNumTv = postNumTv;
    this.publishPostIv = publishPostIv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.scrollContentLayout = scrollContentLayout;
    this.scrollView = scrollView;
    this.tabContentView = tabContentView;
    this.tagNameTv = tagNameTv;
    this.trendingLayout = trendingLayout;
    this.trendingTv = trendingTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHashTagDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHashTagDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_hash_tag_detail, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHashTagDetailBinding bind(@NonNull View rootView) {
    // id keeps the ID of the view being looked up, for the error on a missing one.
    int id;
    // The first failed lookup leaves the block, so the order of the checks decides the report. For
    // example, if both latestTv and trendingTv are absent, latestTv is named because it is checked
    // first.
    missingId: {
      id = R.id.backIv;
      // Searches the descendants of rootView only; null means no descendant has this ID.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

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

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.postCastTv;
      TextView postCastTv = ViewBindings.findChildViewById(rootView, id);
      if (postCastTv == null) {
        break missingId;
      }

      id = R.id.postNumTv;
      TextView postNumTv = ViewBindings.findChildViewById(rootView, id);
      if (postNumTv == null) {
        break missingId;
      }

      id = R.id.publishPostIv;
      ImageView publishPostIv = ViewBindings.findChildViewById(rootView, id);
      if (publishPostIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the target type comes from this variable. A view with
      // this ID but of a class other than VideoRecyclerView throws ClassCastException at this
      // assignment.
      VideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollContentLayout;
      LinearLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      TabScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tabContentView;
      LinearLayout tabContentView = ViewBindings.findChildViewById(rootView, id);
      if (tabContentView == null) {
        break missingId;
      }

      id = R.id.tagNameTv;
      TextView tagNameTv = ViewBindings.findChildViewById(rootView, id);
      if (tagNameTv == null) {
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

      // The cast throws ClassCastException unless rootView is a LinearLayout.
      return new ActivityHashTagDetailBinding((LinearLayout) rootView, backIv, contentView,
          emptyView, latestLayout, latestTv, layoutTitle, postCastTv, postNumTv, publishPostIv,
          recyclerView, refreshLayout, scrollContentLayout, scrollView, tabContentView, tagNameTv,
          trendingLayout, trendingTv);
    }
    // Converts the failing numeric ID into its full resource name; an ID unknown to rootView's
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view at bind time instead of leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
