/*
 * Gives typed access to the views of the activity_swap_history_detail layout: a back icon, a
 * history list and two text views. inflate builds the view tree and then hands it to bind. bind
 * can also be called on a tree built elsewhere. bind looks up every required child and stops at
 * the first one it cannot find. A returned instance has every field set and never changes.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityNorteVexDetailBinding implements ViewBinding {
  /**
   * Root of the tree; it is the same view bind received, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RecyclerView recyclerHistoryDetail;

  @NonNull
  public final TextView refreshTv;

  @NonNull
  public final TextView reviewOrderTv;

  private ActivityNorteVexDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull RecyclerView recyclerHistoryDetail,
      @NonNull TextView refreshTv, @NonNull TextView reviewOrderTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.recyclerHistoryDetail = recyclerHistoryDetail;
    this.refreshTv = refreshTv;
    this.reviewOrderTv = reviewOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNorteVexDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no container layout params and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNorteVexDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to build layout params. Attaching
    // happens by hand below, so bind always gets the layout's own root rather than the parent that
    // inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_swap_history_detail, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNorteVexDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each lookup breaks out of the block at its first null, leaving id on the failed view. A full
    // match returns from inside the block, so the code after the block runs only on failure.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.recyclerHistoryDetail;
      RecyclerView recyclerHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistoryDetail == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      TextView refreshTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.reviewOrderTv;
      TextView reviewOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderTv == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityNorteVexDetailBinding((LinearLayout) rootView, backIv,
          recyclerHistoryDetail, refreshTv, reviewOrderTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if backIv exists but recyclerHistoryDetail does not, id is
    // R.id.recyclerHistoryDetail and the message ends with its full name, in the form
    // package:id/recyclerHistoryDetail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
