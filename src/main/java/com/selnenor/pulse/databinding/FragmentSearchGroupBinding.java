/*
 * Binds the search group fragment layout, whose root is a SmartRefreshLayout, to typed references
 * for its empty result view and its video list. The root doubles as refreshLayout, so only the two
 * children are looked up by id. Both inflate methods route into bind, which throws when either
 * child is missing.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.explore.view.SearchNoResultView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchGroupBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SearchNoResultView emptyLayout;

  @NonNull
  public final VideoRecyclerView recyclerView;

  /**
   * The same object as rootView, because bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentSearchGroupBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SearchNoResultView emptyLayout, @NonNull VideoRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens separately below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, or ClassCastException if rootView
   * is not a SmartRefreshLayout.
   */
  @NonNull
  public static FragmentSearchGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      SearchNoResultView emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout, so it is cast rather than searched for and can
      // never be reported as missing.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentSearchGroupBinding((SmartRefreshLayout) rootView, emptyLayout, recyclerView,
          refreshLayout);
    }
    // Reached only through a break, when id holds the id of emptyLayout or of recyclerView,
    // whichever check failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
