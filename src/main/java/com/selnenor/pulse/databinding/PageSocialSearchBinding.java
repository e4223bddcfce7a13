/*
 * Binds the page_social_search layout: inflate inflates it, optionally attaches it to a parent,
 * and hands the root to bind. bind looks up the empty-state view, the refresh layout and the
 * recycler view in that order. It throws a NullPointerException naming the first id it cannot
 * find. On success it casts the root to FrameLayout and stores everything in final fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.explore.view.SearchNoResultView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for page_social_search: a FrameLayout root holding the views below, all non-null after bind.
 */
public final class PageSocialSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SearchNoResultView emptyLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView searchRecyclerView;

  private PageSocialSearchBinding(@NonNull FrameLayout rootView,
      @NonNull SearchNoResultView emptyLayout, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSocialSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSocialSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflation never attaches. The root still takes layout
    // parameters from a non-null parent.
    View root = inflater.inflate(R.layout.page_social_search, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSocialSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the id being searched, so a break leaves it pointing at the missing view.
      id = R.id.emptyLayout;
      SearchNoResultView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new PageSocialSearchBinding((FrameLayout) rootView, emptyLayout, refreshLayout,
          searchRecyclerView);
    }
    // Example: if only searchRecyclerView is missing, the first two lookups succeed, id still
    // equals R.id.searchRecyclerView, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
