/*
 * View binding for the item_trending_tokens layout, whose LinearLayout root holds eight required
 * child views. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and pass it to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all eight are found; the first lookup that fails ends in a
 * NullPointerException that names that view's resource.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ItemTrendingTokensBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts it to LinearLayout, so a root of another
   * type causes a ClassCastException there.
   */
  private final LinearLayout rootView;

  public final ImageView iconTrendingTokensTrending;

  public final CircleImageView ivCoin;

  public final ImageView sparkline;

  public final TextView tvCoinName;

  public final FlexboxLayout tvCoinNameFl;

  public final TextView tvPrice;

  public final TextView tvPriceStep;

  public final TextView tvSymbolName;

  private ItemTrendingTokensBinding(LinearLayout rootView,
      ImageView iconTrendingTokensTrending, CircleImageView ivCoin,
      ImageView sparkline, TextView tvCoinName,
      FlexboxLayout tvCoinNameFl, TextView tvPrice, TextView tvPriceStep,
      TextView tvSymbolName) {
    this.rootView = rootView;
    this.iconTrendingTokensTrending = iconTrendingTokensTrending;
    this.ivCoin = ivCoin;
    this.sparkline = sparkline;
    this.tvCoinName = tvCoinName;
    this.tvCoinNameFl = tvCoinNameFl;
    this.tvPrice = tvPrice;
    this.tvPriceStep = tvPriceStep;
    this.tvSymbolName = tvSymbolName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout attributes are not turned into LayoutParams.
   */
  public static ItemTrendingTokensBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTrendingTokensBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root as the
    // layout's own view rather than the parent, while the parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_trending_tokens, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemTrendingTokensBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failing ID, so
    // one error path serves all eight lookups. For example, if sparkline is absent, id equals
    // R.id.sparkline at the break, the message names it, and the later lookups are skipped.
    missingId: {
      id = R.id.icon_trending_tokens_trending;
      // findChildViewById searches rootView's descendants for the ID, and its generic return lets
      // the result be assigned to the field's type without a cast.
      ImageView iconTrendingTokensTrending = ViewBindings.findChildViewById(rootView, id);
      if (iconTrendingTokensTrending == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.sparkline;
      ImageView sparkline = ViewBindings.findChildViewById(rootView, id);
      if (sparkline == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name_fl;
      FlexboxLayout tvCoinNameFl = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNameFl == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_step;
      TextView tvPriceStep = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStep == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views.
      return new ItemTrendingTokensBinding((LinearLayout) rootView, iconTrendingTokensTrending,
          ivCoin, sparkline, tvCoinName, tvCoinNameFl, tvPrice, tvPriceStep, tvSymbolName);
    }
    // getResourceName turns the numeric ID back into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
