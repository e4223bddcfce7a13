/*
 * Binds the views of the activity_swap layout, a LinearLayout-rooted tree of TextViews, ImageViews
 * and LinearLayouts, together with one TradeEditText and four custom views from the swap view
 * package. inflate creates the tree and hands its root to bind. bind resolves thirty-two children
 * by ID in the same order as the field declarations, then either builds the binding or throws a
 * NullPointerException naming the first ID not found. No public field refers to the root, so the
 * root is reachable only through getRoot.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapCreateWalletView;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapErrorTipsView;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemDetailPage;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapOrderTipsView;

import androidx.viewbinding.ViewBindings;

public final class ActivitySwapBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to LinearLayout; no child lookup covers it, so its type is
   * checked only by that cast.
   */
  private final LinearLayout rootView;

  public final TextView addTv;

  public final ImageView backIv;

  /**
   * createWalletLayout, detailLayout, errorTipsLayout and layoutSwapping are found the same way as
   * plain views. Because findChildViewById is generic, assigning its result to these types inserts
   * a cast. A layout entry that inflates a different class therefore fails with ClassCastException
   * in bind, not with the missing-view error.
   */
  public final SwapCreateWalletView createWalletLayout;

  public final SwapItemDetailPage detailLayout;

  public final SwapErrorTipsView errorTipsLayout;

  public final TextView fromFiatValueTv;

  public final ImageView fromNetworkIv;

  public final TextView fromNetworkTv;

  public final ImageView klineIv;

  public final LinearLayout layoutSwapFrom;

  public final LinearLayout layoutSwapTo;

  public final SwapOrderTipsView layoutSwapping;

  public final TextView maxTv;

  public final TextView reviewOrderTv;

  public final LinearLayout selectFromCoinLayout;

  public final LinearLayout selectToCoinLayout;

  public final ImageView sendCoinIv;

  public final LinearLayout sendCoinLayout;

  public final TextView sendCoinTv;

  /**
   * As with the custom swap views, the layout entry for this ID must inflate a TradeEditText, or
   * the typed assignment in bind throws ClassCastException.
   */
  public final TradeEditText sendEt;

  public final ImageView settingIv;

  public final ImageView switchIv;

  public final TextView titleTv;

  public final ImageView toCoinIv;

  public final LinearLayout toCoinLayout;

  public final TextView toCoinTv;

  public final TextView toFiatValueTv;

  public final ImageView toNetworkIv;

  public final TextView toNetworkTv;

  public final TextView toValueTv;

  public final TextView walletAvailTv;

  public final ImageView walletIv;

  /**
   * Parameters follow field order. Many neighbours share a type; for example, toNetworkTv,
   * toValueTv and walletAvailTv are all TextView. A swapped argument at the call in bind would
   * compile and quietly bind the wrong view.
   */
  private ActivitySwapBinding(LinearLayout rootView, TextView addTv, ImageView backIv,
      SwapCreateWalletView createWalletLayout, SwapItemDetailPage detailLayout,
      SwapErrorTipsView errorTipsLayout, TextView fromFiatValueTv, ImageView fromNetworkIv,
      TextView fromNetworkTv, ImageView klineIv, LinearLayout layoutSwapFrom,
      LinearLayout layoutSwapTo, SwapOrderTipsView layoutSwapping, TextView maxTv,
      TextView reviewOrderTv, LinearLayout selectFromCoinLayout, LinearLayout selectToCoinLayout,
      ImageView sendCoinIv, LinearLayout sendCoinLayout, TextView sendCoinTv, TradeEditText sendEt,
      ImageView settingIv, ImageView switchIv, TextView titleTv, ImageView toCoinIv,
      LinearLayout toCoinLayout, TextView toCoinTv, TextView toFiatValueTv, ImageView toNetworkIv,
      TextView toNetworkTv, TextView toValueTv, TextView walletAvailTv, ImageView walletIv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.backIv = backIv;
    this.createWalletLayout = createWalletLayout;
    this.detailLayout = detailLayout;
    this.errorTipsLayout = errorTipsLayout;
    this.fromFiatValueTv = fromFiatValueTv;
    this.fromNetworkIv = fromNetworkIv;
    this.fromNetworkTv = fromNetworkTv;
    this.klineIv = klineIv;
    this.layoutSwapFrom = layoutSwapFrom;
    this.layoutSwapTo = layoutSwapTo;
    this.layoutSwapping = layoutSwapping;
    this.maxTv = maxTv;
    this.reviewOrderTv = reviewOrderTv;
    this.selectFromCoinLayout = selectFromCoinLayout;
    this.selectToCoinLayout = selectToCoinLayout;
    this.sendCoinIv = sendCoinIv;
    this.sendCoinLayout = sendCoinLayout;
    this.sendCoinTv = sendCoinTv;
    this.sendEt = sendEt;
    this.settingIv = settingIv;
    this.switchIv = switchIv;
    this.titleTv = titleTv;
    this.toCoinIv = toCoinIv;
    this.toCoinLayout = toCoinLayout;
    this.toCoinTv = toCoinTv;
    this.toFiatValueTv = toFiatValueTv;
    this.toNetworkIv = toNetworkIv;
    this.toNetworkTv = toNetworkTv;
    this.toValueTv = toValueTv;
    this.walletAvailTv = walletAvailTv;
    this.walletIv = walletIv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySwapBinding inflate(LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is unattached; the caller must place
    // getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  public static ActivitySwapBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root instead of the
    // parent, which is what bind needs to search from.
    View root = inflater.inflate(R.layout.activity_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySwapBinding bind(View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null. If the layout lacked both maxTv and
    // toCoinTv, the maxTv lookup sets id to R.id.maxTv and breaks first. Only maxTv is reported,
    // and toCoinTv is never searched.
    missingId: {
      id = R.id.addTv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.createWalletLayout;
      SwapCreateWalletView createWalletLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWalletLayout == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      SwapItemDetailPage detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.errorTipsLayout;
      SwapErrorTipsView errorTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTipsLayout == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      TextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.fromNetworkIv;
      ImageView fromNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (fromNetworkIv == null) {
        break missingId;
      }

      id = R.id.fromNetworkTv;
      TextView fromNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (fromNetworkTv == null) {
        break missingId;
      }

      id = R.id.klineIv;
      ImageView klineIv = ViewBindings.findChildViewById(rootView, id);
      if (klineIv == null) {
        break missingId;
      }

      id = R.id.layoutSwapFrom;
      LinearLayout layoutSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwapFrom == null) {
        break missingId;
      }

      id = R.id.layoutSwapTo;
      LinearLayout layoutSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwapTo == null) {
        break missingId;
      }

      id = R.id.layoutSwapping;
      SwapOrderTipsView layoutSwapping = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwapping == null) {
        break missingId;
      }

      id = R.id.maxTv;
      TextView maxTv = ViewBindings.findChildViewById(rootView, id);
      if (maxTv == null) {
        break missingId;
      }

      id = R.id.reviewOrderTv;
      TextView reviewOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (reviewOrderTv == null) {
        break missingId;
      }

      id = R.id.selectFromCoinLayout;
      LinearLayout selectFromCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectFromCoinLayout == null) {
        break missingId;
      }

      id = R.id.selectToCoinLayout;
      LinearLayout selectToCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectToCoinLayout == null) {
        break missingId;
      }

      id = R.id.sendCoinIv;
      ImageView sendCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (sendCoinIv == null) {
        break missingId;
      }

      id = R.id.sendCoinLayout;
      LinearLayout sendCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendCoinLayout == null) {
        break missingId;
      }

      id = R.id.sendCoinTv;
      TextView sendCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (sendCoinTv == null) {
        break missingId;
      }

      id = R.id.sendEt;
      TradeEditText sendEt = ViewBindings.findChildViewById(rootView, id);
      if (sendEt == null) {
        break missingId;
      }

      id = R.id.settingIv;
      ImageView settingIv = ViewBindings.findChildViewById(rootView, id);
      if (settingIv == null) {
        break missingId;
      }

      id = R.id.switchIv;
      ImageView switchIv = ViewBindings.findChildViewById(rootView, id);
      if (switchIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toCoinIv;
      ImageView toCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinIv == null) {
        break missingId;
      }

      id = R.id.toCoinLayout;
      LinearLayout toCoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (toCoinLayout == null) {
        break missingId;
      }

      id = R.id.toCoinTv;
      TextView toCoinTv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinTv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      TextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.toNetworkIv;
      ImageView toNetworkIv = ViewBindings.findChildViewById(rootView, id);
      if (toNetworkIv == null) {
        break missingId;
      }

      id = R.id.toNetworkTv;
      TextView toNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (toNetworkTv == null) {
        break missingId;
      }

      id = R.id.toValueTv;
      TextView toValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toValueTv == null) {
        break missingId;
      }

      id = R.id.walletAvailTv;
      TextView walletAvailTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAvailTv == null) {
        break missingId;
      }

      // Last of the thirty-two lookups. Getting past it means every public field of the new
      // binding will be non-null.
      id = R.id.walletIv;
      ImageView walletIv = ViewBindings.findChildViewById(rootView, id);
      if (walletIv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. So a tree that is missing a child reports
      // the NullPointerException first, while a complete tree whose root is not a LinearLayout
      // fails with ClassCastException at this line.
      return new ActivitySwapBinding((LinearLayout) rootView, addTv, backIv, createWalletLayout,
          detailLayout, errorTipsLayout, fromFiatValueTv, fromNetworkIv, fromNetworkTv, klineIv,
          layoutSwapFrom, layoutSwapTo, layoutSwapping, maxTv, reviewOrderTv, selectFromCoinLayout,
          selectToCoinLayout, sendCoinIv, sendCoinLayout, sendCoinTv, sendEt, settingIv, switchIv,
          titleTv, toCoinIv, toCoinLayout, toCoinTv, toFiatValueTv, toNetworkIv, toNetworkTv,
          toValueTv, walletAvailTv, walletIv);
    }
    // Reached only through a break; getResourceName converts the failing numeric ID into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
