/*
 * Binds a block with a title, an explore text, a RecyclerView and a divider view. inflate inflates
 * the layout into a required parent and binds that parent as the root. bind checks the four
 * children by id in turn and throws with the resource name of the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutCastFollowRecommendItemBinding implements ViewBinding {
  /**
   * Through inflate this is the caller's parent rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView explore;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  private LayoutCastFollowRecommendItemBinding(@NonNull View rootView, @NonNull View dividerView,
      @NonNull TextView explore, @NonNull RecyclerView rv, @NonNull TextView title) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.explore = explore;
    this.rv = rv;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastFollowRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front because it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cast_follow_recommend_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastFollowRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order; each null breaks here with id set to the failing view.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.explore;
      TextView explore = ViewBindings.findChildViewById(rootView, id);
      if (explore == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so none of the fields is null.
      return new LayoutCastFollowRecommendItemBinding(rootView, dividerView, explore, rv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
