/*
 * Binds R.layout.layout_wallet_trending_tokens, whose ConstraintLayout root is also exposed as the
 * container field. inflate creates the view detached, adds it to parent if asked, and passes the
 * root to bind. bind takes the root itself as container and looks up four required children by id.
 * It builds the binding only when all four are present and otherwise throws naming the first
 * missing id.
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

public final class LayoutWalletTrendingTokensBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView trendingTokensSubTitle;

  @NonNull
  public final ImageView trendingTokensTips;

  @NonNull
  public final TextView trendingTokensTitle;

  private LayoutWalletTrendingTokensBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recycler,
      @NonNull TextView trendingTokensSubTitle, @NonNull ImageView trendingTokensTips,
      @NonNull TextView trendingTokensTitle) {
    this.rootView = rootView;
    this.container = container;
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
  public static LayoutWalletTrendingTokensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletTrendingTokensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and bind gets the layout's own root. With
    // attachToParent true, a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.layout_wallet_trending_tokens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletTrendingTokensBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the root's children, so the root is taken directly. This
      // step cannot fail on a missing view and does not set id, but the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // From here on, id holds the current lookup. Lookup order decides which id is reported when
      // several are absent: missing both recycler and trending_tokens_title reports recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.trending_tokens_sub_title;
      TextView trendingTokensSubTitle = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_sub_title);
      if (trendingTokensSubTitle == null) {
        break missingId;
      }

      id = R.id.trending_tokens_tips;
      ImageView trendingTokensTips = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_tips);
      if (trendingTokensTips == null) {
        break missingId;
      }

      id = R.id.trending_tokens_title;
      TextView trendingTokensTitle = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_title);
      if (trendingTokensTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; both casts apply to the same object.
      return new LayoutWalletTrendingTokensBinding((ConstraintLayout) rootView, container, recycler,
          trendingTokensSubTitle, trendingTokensTips, trendingTokensTitle);
    }
    // Reached only through break, which always follows an id assignment, so id is set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
