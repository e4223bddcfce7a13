/*
 * Binds the adapter_trending_tokens layout, rooted at a ConstraintLayout, to a RecyclerView, two
 * TextViews and an ImageView. inflate builds the tree, and bind finds each child by id and throws
 * naming the first absent one. getRoot returns the root the binding was built from.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterTrendingTokensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a bare RecyclerView; any adapter is set by whoever holds the binding.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView trendingTokensSubTitle;

  @NonNull
  public final ImageView trendingTokensTips;

  @NonNull
  public final TextView trendingTokensTitle;

  private AdapterTrendingTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView trendingTokensSubTitle,
      @NonNull ImageView trendingTokensTips, @NonNull TextView trendingTokensTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.trendingTokensSubTitle = trendingTokensSubTitle;
    this.trendingTokensTips = trendingTokensTips;
    this.trendingTokensTitle = trendingTokensTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterTrendingTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it after inflation.
   */
  @NonNull
  public static AdapterTrendingTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_trending_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterTrendingTokensBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Order matters for errors: a missing recycler is the one reported even if the title views
      // are missing too.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Field names are camelCase forms of snake_case ids, so R.id.trending_tokens_sub_title feeds
      // trendingTokensSubTitle.
      id = R.id.trending_tokens_sub_title;
      TextView trendingTokensSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingTokensSubTitle == null) {
        break missingId;
      }

      id = R.id.trending_tokens_tips;
      ImageView trendingTokensTips = ViewBindings.findChildViewById(rootView, id);
      if (trendingTokensTips == null) {
        break missingId;
      }

      id = R.id.trending_tokens_title;
      TextView trendingTokensTitle = ViewBindings.findChildViewById(rootView, id);
      if (trendingTokensTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterTrendingTokensBinding((ConstraintLayout) rootView, recycler,
          trendingTokensSubTitle, trendingTokensTips, trendingTokensTitle);
    }
    // getResourceName converts the failing id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
