/*
 * Binds the page_social_search_related layout, whose list is a VideoRecyclerView. inflate inflates
 * without attaching, adds the root to the parent only when asked, then calls bind. bind looks up
 * emptyLayout, recyclerView and refreshLayout in that order. It throws a NullPointerException
 * naming the first id that is missing. On success the root is cast to FrameLayout and held with
 * the three views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.explore.view.SearchNoResultView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for page_social_search_related: a FrameLayout root holding the views below, all non-null after bind.
 */
public final class PageSocialSearchRelatedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchNoResultView emptyLayout;

  @NonNull
  public final VideoRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private PageSocialSearchRelatedBinding(@NonNull FrameLayout rootView,
      @NonNull SearchNoResultView emptyLayout, @NonNull VideoRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSocialSearchRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSocialSearchRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. A non-null parent only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.page_social_search_related, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSocialSearchRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment before each lookup is what lets the error message name the failing id.
      id = R.id.emptyLayout;
      SearchNoResultView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The view with this id must be a VideoRecyclerView, since findChildViewById returns it
      // typed to the variable.
      VideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PageSocialSearchRelatedBinding((FrameLayout) rootView, emptyLayout, recyclerView,
          refreshLayout);
    }
    // Reached only through a break, with id left at the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
