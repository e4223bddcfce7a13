/*
 * Binds the views of the activity_symbol_detail layout to typed public fields so callers reach
 * each one without their own lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree they already hold. bind resolves
 * every ID in a fixed order and constructs the object only when all are found, so a returned
 * binding never holds a null view. The first absent ID instead raises a NullPointerException that
 * names that resource, and getRoot returns the top view.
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
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.tag.SymbolPriceChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per ID-bearing view in the layout plus the root. Instances come only from
 * bind, through the private constructor.
 */
public final class ActivitySymbolDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the same
   * object that bind received.
   */
  private final LinearLayout rootView;

  public final LinearLayout aboutLayout;

  public final TextView aboutTv;

  public final ImageView backIv;

  /**
   * A custom chart widget type; the value bind finds is cast to it on assignment, so the layout
   * must declare this class, or a subclass, under the chartView ID.
   */
  public final SymbolPriceChartView chartView;

  public final ImageView coinIv;

  public final TextView coinNameTv;

  public final TextView contentTv;

  public final LinearLayout emptyView;

  public final LinearLayout layoutTitle;

  public final TextView marketCapTv;

  public final TextView oneDayTv;

  public final TextView oneMonthTv;

  public final TextView percentTv;

  public final TextView postCastTv;

  public final TextView priceTv;

  public final ImageView publishPostIv;

  public final TextView readMoreTv;

  public final VideoRecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView sevenDayTv;

  public final TextView swapTv;

  public final TextView threeMonthTv;

  public final TextView tvSymbolName;

  public final TextView tvSymbolTitle;

  public final TextView volumeTv;

  public final LinearLayout websiteLayout;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null; every
   * public field is therefore non-null for the life of the binding.
   */
  private ActivitySymbolDetailBinding(LinearLayout rootView,
      LinearLayout aboutLayout, TextView aboutTv, ImageView backIv,
      SymbolPriceChartView chartView, ImageView coinIv,
      TextView coinNameTv, TextView contentTv, LinearLayout emptyView,
      LinearLayout layoutTitle, TextView marketCapTv,
      TextView oneDayTv, TextView oneMonthTv, TextView percentTv,
      TextView postCastTv, TextView priceTv, ImageView publishPostIv,
      TextView readMoreTv, VideoRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView sevenDayTv,
      TextView swapTv, TextView threeMonthTv, TextView tvSymbolName,
      TextView tvSymbolTitle, TextView volumeTv,
      LinearLayout websiteLayout) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.aboutTv = aboutTv;
    this.backIv = backIv;
    this.chartView = chartView;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.contentTv = contentTv;
    this.emptyView = emptyView;
    this.layoutTitle = layoutTitle;
    this.marketCapTv = marketCapTv;
    this.oneDayTv = oneDayTv;
    this.oneMonthTv = oneMonthTv;
    this.percentTv = percentTv;
    this.postCastTv = postCastTv;
    this.priceTv = priceTv;
    this.publishPostIv = publishPostIv;
    this.readMoreTv = readMoreTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sevenDayTv = sevenDayTv;
    this.swapTv = swapTv;
    this.threeMonthTv = threeMonthTv;
    this.tvSymbolName = tvSymbolName;
    this.tvSymbolTitle = tvSymbolTitle;
    this.volumeTv = volumeTv;
    this.websiteLayout = websiteLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached and without layout
   * params from any container.
   */
  public static ActivitySymbolDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySymbolDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is requested, because
    // LayoutInflater.inflate returns the parent when it attaches, while bind needs the layout's
    // own root. Passing parent still lets the inflater derive layout params from it.
    View root = inflater.inflate(R.layout.activity_symbol_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. The lookups run in field order and stop
   * at the first miss, so only one missing view is reported per call.
   */
  public static ActivitySymbolDetailBinding bind(View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.aboutLayout;
      // findChildViewById searches below rootView and returns null when nothing carries the ID;
      // its generic result is cast to the declared type on assignment, so a view of the wrong
      // class fails here with a ClassCastException.
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        // Leaving the labeled block skips the constructor and lands on the error path, with id
        // still holding the ID that failed.
        break missingId;
      }

      id = R.id.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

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

      id = R.id.coinNameTv;
      TextView coinNameTv = ViewBindings.findChildViewById(rootView, id);
      if (coinNameTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.percentTv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      id = R.id.postCastTv;
      TextView postCastTv = ViewBindings.findChildViewById(rootView, id);
      if (postCastTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.publishPostIv;
      ImageView publishPostIv = ViewBindings.findChildViewById(rootView, id);
      if (publishPostIv == null) {
        break missingId;
      }

      id = R.id.readMoreTv;
      TextView readMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (readMoreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      VideoRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sevenDayTv;
      TextView sevenDayTv = ViewBindings.findChildViewById(rootView, id);
      if (sevenDayTv == null) {
        break missingId;
      }

      id = R.id.swapTv;
      TextView swapTv = ViewBindings.findChildViewById(rootView, id);
      if (swapTv == null) {
        break missingId;
      }

      id = R.id.threeMonthTv;
      TextView threeMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthTv == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvSymbolTitle;
      TextView tvSymbolTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolTitle == null) {
        break missingId;
      }

      id = R.id.volumeTv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      id = R.id.websiteLayout;
      LinearLayout websiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (websiteLayout == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivitySymbolDetailBinding((LinearLayout) rootView, aboutLayout, aboutTv, backIv,
          chartView, coinIv, coinNameTv, contentTv, emptyView, layoutTitle, marketCapTv, oneDayTv,
          oneMonthTv, percentTv, postCastTv, priceTv, publishPostIv, readMoreTv, recyclerView,
          refreshLayout, sevenDayTv, swapTv, threeMonthTv, tvSymbolName, tvSymbolTitle, volumeTv,
          websiteLayout);
    }
    // getResourceName turns the numeric ID into its full name; for example, if priceTv were the
    // first missing view, the message would end in com.selnenor.pulse:id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
