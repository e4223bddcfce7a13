/*
 * Binds the group notice layout by inflating it straight into a parent the caller supplies, then
 * searching that parent for a collapse icon, a RecyclerView and a FrameLayout. The parent itself
 * becomes the binding's root view, so getRoot returns the container that was passed in rather than
 * a view created by inflation.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutPulseGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCollapse;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout viewMore;

  private LayoutPulseGroupNoticeBinding(@NonNull View rootView, @NonNull ImageView ivCollapse,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout viewMore) {
    this.rootView = rootView;
    this.ivCollapse = ivCollapse;
    this.recyclerView = recyclerView;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is annotated non-null but is still checked here, and a null one is rejected by
    // name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind then searches parent
    // rather than a returned child.
    inflater.inflate(R.layout.layout_pulse_group_notice, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPulseGroupNoticeBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_collapse;
      ImageView ivCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapse == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view_more;
      FrameLayout viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View of whatever type parent is.
      return new LayoutPulseGroupNoticeBinding(rootView, ivCollapse, recyclerView, viewMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
