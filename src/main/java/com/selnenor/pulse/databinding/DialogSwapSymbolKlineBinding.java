/*
 * Wraps the dialog_swap_symbol_kline layout as a typed set of view references. inflate turns the
 * layout resource into a view tree, adds it to a parent if asked, and hands the tree to bind. bind
 * looks up fourteen required children by id and builds the binding only when all of them are
 * present. The references live in final fields, so a binding stays tied to one view tree, and
 * getRoot returns the LinearLayout at its top.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.tag.SymbolPriceChartView;

@SuppressWarnings("unused")
public final class DialogSwapSymbolKlineBinding implements ViewBinding {
  /**
   * Kept private, unlike the children; callers reach it through getRoot, which already returns the
   * LinearLayout type, so they need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SymbolPriceChartView chartView;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final TextView coinNameTv;

  @NonNull
  public final TextView marketCapTv;

  @NonNull
  public final TextView oneDayTv;

  @NonNull
  public final TextView oneMonthTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sevenDayTv;

  @NonNull
  public final ImageView switchSymbolIv;

  @NonNull
  public final TextView symbolNameTv;

  @NonNull
  public final TextView threeMonthTv;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final TextView volumeTv;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogSwapSymbolKlineBinding(@NonNull LinearLayout rootView,
      @NonNull SymbolPriceChartView chartView, @NonNull ImageView coinIv,
      @NonNull LinearLayout coinLayout, @NonNull TextView coinNameTv, @NonNull TextView marketCapTv,
      @NonNull TextView oneDayTv, @NonNull TextView oneMonthTv, @NonNull TextView priceTv,
      @NonNull TextView sevenDayTv, @NonNull ImageView switchSymbolIv,
      @NonNull TextView symbolNameTv, @NonNull TextView threeMonthTv, @NonNull TextView tvSwap,
      @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.coinIv = coinIv;
    this.coinLayout = coinLayout;
    this.coinNameTv = coinNameTv;
    this.marketCapTv = marketCapTv;
    this.oneDayTv = oneDayTv;
    this.oneMonthTv = oneMonthTv;
    this.priceTv = priceTv;
    this.sevenDayTv = sevenDayTv;
    this.switchSymbolIv = switchSymbolIv;
    this.symbolNameTv = symbolNameTv;
    this.threeMonthTv = threeMonthTv;
    this.tvSwap = tvSwap;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater has no parent LayoutParams to apply the root's XML
   * layout attributes to, and the tree is left unattached.
   */
  @NonNull
  public static DialogSwapSymbolKlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapSymbolKlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true the inflater would return parent instead of the
    // new root, and bind would then search the wrong view; passing parent still lets the root's
    // layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.dialog_swap_symbol_kline, parent, false);
    // parent must be non-null on this path because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before it searches, so after a failed search id still holds the id that
   * was not found; break skips the constructor call and lands on the throw.
   */
  @NonNull
  public static DialogSwapSymbolKlineBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // Views are checked in the listed order, so if chartView and coinIv are both absent, only
      // chartView is reported.
      id = R.id.chartView;
      SymbolPriceChartView chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      id = R.id.coinLayout;
      LinearLayout coinLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.marketCapTv;
      TextView marketCapTv = ViewBindings.findChildViewById(rootView, id);
      if (marketCapTv == null) {
        break missingId;
      }

      id = R.id.oneDayTv;
      TextView oneDayTv = ViewBindings.findChildViewById(rootView, id);
      if (oneDayTv == null) {
        break missingId;
      }

      id = R.id.oneMonthTv;
      TextView oneMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sevenDayTv;
      TextView sevenDayTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayTv == null) {
        break missingId;
      }

      id = R.id.switchSymbolIv;
      ImageView switchSymbolIv = ViewBindings.findChildViewById(rootView, id);
      if (switchSymbolIv == null) {
        break missingId;
      }

      id = R.id.symbolNameTv;
      TextView symbolNameTv = ViewBindings.findChildViewById(rootView, id);
      if (symbolNameTv == null) {
        break missingId;
      }

      id = R.id.threeMonthTv;
      TextView threeMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthTv == null) {
        break missingId;
      }

      id = R.id.tvSwap;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException even after every child was found.
      return new DialogSwapSymbolKlineBinding((LinearLayout) rootView, chartView, coinIv,
          coinLayout, coinNameTv, marketCapTv, oneDayTv, oneMonthTv, priceTv, sevenDayTv,
          switchSymbolIv, symbolNameTv, threeMonthTv, tvSwap, volumeTv);
    }
    // Example: if only volumeTv is missing, the thirteen earlier lookups succeed, id ends as
    // R.id.volumeTv, and the message reads Missing required view with ID: <package>:id/volumeTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
