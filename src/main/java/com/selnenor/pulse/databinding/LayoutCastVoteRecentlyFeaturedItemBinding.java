/*
 * Attaches the recently featured vote item layout to a caller's parent and collects its four
 * required views. inflate puts the views into the parent and then binds the parent as the root.
 * bind returns a binding only when the divider, list, title and "view more" views are all found;
 * otherwise it throws, naming the first missing one.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutCastVoteRecentlyFeaturedItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView viewMore;

  private LayoutCastVoteRecentlyFeaturedItemBinding(@NonNull View rootView,
      @NonNull View dividerView, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView viewMore) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.rv = rv;
    this.title = title;
    this.viewMore = viewMore;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCastVoteRecentlyFeaturedItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because it is both where the layout is inflated and the root that
    // bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_cast_vote_recently_featured_item, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutCastVoteRecentlyFeaturedItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The checks run dividerView, rv, title, then viewMore. Because each assignment to id comes
    // before its lookup, a break leaves id at the view that was absent.
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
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

      id = R.id.viewMore;
      TextView viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      return new LayoutCastVoteRecentlyFeaturedItemBinding(rootView, dividerView, rv, title,
          viewMore);
    }
    // An example is a parent missing only title: id stays at R.id.title and the message ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
