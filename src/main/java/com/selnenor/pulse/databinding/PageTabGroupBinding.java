/*
 * Holds typed references to the views of the page_tab_group layout: a FrameLayout root with an
 * empty-state view, its LinearLayout, a SmartRefreshLayout and a RecyclerView. Callers can inflate
 * the layout, which builds a root, may attach it to a parent, and passes it to bind. They can also
 * call bind on a root they already have. Either way, bind looks up each id in a fixed order and
 * throws a NullPointerException that names the first id it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.tab.view.GroupEmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class PageTabGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GroupEmptyView emptyView;

  @NonNull
  public final LinearLayout emptyViewLl;

  @NonNull
  public final SmartRefreshLayout groupSrl;

  @NonNull
  public final RecyclerView recyclerView;

  private PageTabGroupBinding(@NonNull FrameLayout rootView, @NonNull GroupEmptyView emptyView,
      @NonNull LinearLayout emptyViewLl, @NonNull SmartRefreshLayout groupSrl,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.emptyViewLl = emptyViewLl;
    this.groupSrl = groupSrl;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTabGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTabGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, and
    // attaching is done by hand below. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.page_tab_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTabGroupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the current lookup, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.emptyView;
      GroupEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.emptyView_ll;
      LinearLayout emptyViewLl = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLl == null) {
        break missingId;
      }

      id = R.id.group_srl;
      SmartRefreshLayout groupSrl = ViewBindings.findChildViewById(rootView, id);
      if (groupSrl == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a FrameLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new PageTabGroupBinding((FrameLayout) rootView, emptyView, emptyViewLl, groupSrl,
          recyclerView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
