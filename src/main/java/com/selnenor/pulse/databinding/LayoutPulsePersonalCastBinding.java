/*
 * Wraps the personal cast layout: a FrameLayout root containing a NestedScrollView used as
 * emptyView, a text view, a VideoRecyclerView and a SmartRefreshLayout. inflate builds the tree
 * and passes the root to bind. bind resolves the four children by id, in that order, and either
 * returns a holder with all of them set or throws a NullPointerException naming the first absent
 * id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutPulsePersonalCastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the emptyView id with LayoutPulseCastBinding but is typed NestedScrollView here rather
   * than LinearLayout, so the two holders' emptyView fields are not interchangeable.
   */
  @NonNull
  public final NestedScrollView emptyView;

  @NonNull
  public final TextView postCastTv;

  @NonNull
  public final VideoRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private LayoutPulsePersonalCastBinding(@NonNull FrameLayout rootView,
      @NonNull NestedScrollView emptyView, @NonNull TextView postCastTv,
      @NonNull VideoRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.postCastTv = postCastTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulsePersonalCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulsePersonalCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if asked for, happens after inflation,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_pulse_personal_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulsePersonalCastBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.emptyView;
      NestedScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.postCastTv;
      TextView postCastTv = ViewBindings.findChildViewById(rootView, id);
      if (postCastTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // refreshLayout is checked after recyclerView, so a layout lacking both reports
      // recyclerView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All four views were found here. The root must be a FrameLayout, or the cast throws
      // ClassCastException.
      return new LayoutPulsePersonalCastBinding((FrameLayout) rootView, emptyView, postCastTv,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
