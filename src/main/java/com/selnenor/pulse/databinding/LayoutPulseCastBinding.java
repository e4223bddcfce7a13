/*
 * Wraps the cast layout, whose FrameLayout root holds an empty-state container, a text view and a
 * VideoRecyclerView. inflate creates the tree and passes its root to bind. bind resolves the three
 * children by id in a fixed order and either returns a holder with all of them set or throws,
 * naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;

public final class LayoutPulseCastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView postCastTv;

  @NonNull
  public final VideoRecyclerView recyclerView;

  private LayoutPulseCastBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull TextView postCastTv, @NonNull VideoRecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.postCastTv = postCastTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root take the parent's layout params
    // while inflate still returns the layout root. The root is added to the parent by hand
    // afterwards, and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_pulse_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseCastBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run in field order, so if both emptyView and recyclerView are absent the error
      // names emptyView, the first failure.
      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes bind is given a FrameLayout root; any other view type throws
      // ClassCastException.
      return new LayoutPulseCastBinding((FrameLayout) rootView, emptyView, postCastTv,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
