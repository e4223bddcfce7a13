/*
 * Binds the swap item detail page layout to eighteen typed child views: a set of
 * SwapItemStyleCommonView and SwapItemRouteView rows, plus images, text views and a LinearLayout
 * around them. A caller either inflates the layout straight into a parent with inflate, or hands
 * an existing view tree to bind. Both paths end in bind, which looks up every required child by id
 * in a fixed order. It then builds the instance, or throws naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding never changes after
 * creation.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemRouteView;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemStyleCommonView;
import com.selnenor.pulse.ui.widget.DashTextView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only; it neither listens to nor updates the views, so callers read and
 * change the screen through these fields.
 */
public final class LayoutSwapItemDetailPageBinding implements ViewBinding {
  /**
   * The view that bind searched. When built through inflate, this is the parent passed in rather
   * than a newly created view, because the layout's children are added directly into that parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwapItemStyleCommonView layoutEstRouteFee;

  @NonNull
  public final SwapItemStyleCommonView layoutImpact;

  @NonNull
  public final SwapItemStyleCommonView layoutMinReceived;

  /**
   * This field and layoutRoutes are typed as SwapItemRouteView rather than
   * SwapItemStyleCommonView. If the layout declared another class for either id, the assignment in
   * bind would fail its cast with a ClassCastException.
   */
  @NonNull
  public final SwapItemRouteView layoutNetwork;

  @NonNull
  public final SwapItemStyleCommonView layoutPlatformFee;

  @NonNull
  public final SwapItemStyleCommonView layoutProvider;

  @NonNull
  public final SwapItemRouteView layoutRoutes;

  @NonNull
  public final SwapItemStyleCommonView layoutSlip;

  @NonNull
  public final SwapItemStyleCommonView layoutTotalFee;

  @NonNull
  public final SwapItemStyleCommonView layoutType;

  @NonNull
  public final ImageView lessMoreIv;

  @NonNull
  public final LinearLayout moreLessLayout;

  @NonNull
  public final TextView moreLessTv;

  @NonNull
  public final ImageView rateSwitchIv;

  @NonNull
  public final DashTextView rateTitleTv;

  @NonNull
  public final TextView rateValueTv;

  @NonNull
  public final ImageView refreshRateIv;

  @NonNull
  public final TextView tvRoutesTips;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private LayoutSwapItemDetailPageBinding(@NonNull View rootView,
      @NonNull SwapItemStyleCommonView layoutEstRouteFee,
      @NonNull SwapItemStyleCommonView layoutImpact,
      @NonNull SwapItemStyleCommonView layoutMinReceived,
      @NonNull SwapItemRouteView layoutNetwork,
      @NonNull SwapItemStyleCommonView layoutPlatformFee,
      @NonNull SwapItemStyleCommonView layoutProvider,
      @NonNull SwapItemRouteView layoutRoutes,
      @NonNull SwapItemStyleCommonView layoutSlip,
      @NonNull SwapItemStyleCommonView layoutTotalFee,
      @NonNull SwapItemStyleCommonView layoutType,
      @NonNull ImageView lessMoreIv, @NonNull LinearLayout moreLessLayout,
      @NonNull TextView moreLessTv, @NonNull ImageView rateSwitchIv,
      @NonNull DashTextView rateTitleTv, @NonNull TextView rateValueTv,
      @NonNull ImageView refreshRateIv, @NonNull TextView tvRoutesTips) {
    this.rootView = rootView;
    this.layoutEstRouteFee = layoutEstRouteFee;
    this.layoutImpact = layoutImpact;
    this.layoutMinReceived = layoutMinReceived;
    this.layoutNetwork = layoutNetwork;
    this.layoutPlatformFee = layoutPlatformFee;
    this.layoutProvider = layoutProvider;
    this.layoutRoutes = layoutRoutes;
    this.layoutSlip = layoutSlip;
    this.layoutTotalFee = layoutTotalFee;
    this.layoutType = layoutType;
    this.lessMoreIv = lessMoreIv;
    this.moreLessLayout = moreLessLayout;
    this.moreLessTv = moreLessTv;
    this.rateSwitchIv = rateSwitchIv;
    this.rateTitleTv = rateTitleTv;
    this.rateValueTv = rateValueTv;
    this.refreshRateIv = refreshRateIv;
    this.tvRoutesTips = tvRoutesTips;
  }

  /**
   * Returns exactly the view bind received; for inflate that is the caller's parent, not a root
   * created from the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout into parent and then binds against parent, because the inflated views are
   * found by searching parent itself.
   */
  @NonNull
  public static LayoutSwapItemDetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check fails fast with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it. The
    // return value is not needed because bind searches parent directly.
    inflater.inflate(R.layout.layout_swap_item_detail_page, parent);
    return bind(parent);
  }

  /**
   * Looks up each required child of rootView in a fixed order and stops at the first one missing;
   * only views beneath rootView are matched, not rootView itself.
   */
  @NonNull
  public static LayoutSwapItemDetailPageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path
    // below. The block cannot end normally, because its last statement returns.
    missingId: {
      id = R.id.layoutEstRouteFee;
      SwapItemStyleCommonView layoutEstRouteFee = ViewBindings.findChildViewById(rootView, id);
      // Example: if the layout lacks layoutEstRouteFee, id equals R.id.layoutEstRouteFee here, the
      // break fires, and none of the later seventeen lookups run.
      if (layoutEstRouteFee == null) {
        break missingId;
      }

      id = R.id.layoutImpact;
      SwapItemStyleCommonView layoutImpact = ViewBindings.findChildViewById(rootView, id);
      if (layoutImpact == null) {
        break missingId;
      }

      id = R.id.layoutMinReceived;
      SwapItemStyleCommonView layoutMinReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinReceived == null) {
        break missingId;
      }

      id = R.id.layoutNetwork;
      SwapItemRouteView layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }

      id = R.id.layoutPlatformFee;
      SwapItemStyleCommonView layoutPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlatformFee == null) {
        break missingId;
      }

      id = R.id.layoutProvider;
      SwapItemStyleCommonView layoutProvider = ViewBindings.findChildViewById(rootView, id);
      if (layoutProvider == null) {
        break missingId;
      }

      id = R.id.layoutRoutes;
      SwapItemRouteView layoutRoutes = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoutes == null) {
        break missingId;
      }

      id = R.id.layoutSlip;
      SwapItemStyleCommonView layoutSlip = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlip == null) {
        break missingId;
      }

      id = R.id.layoutTotalFee;
      SwapItemStyleCommonView layoutTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutTotalFee == null) {
        break missingId;
      }

      id = R.id.layoutType;
      SwapItemStyleCommonView layoutType = ViewBindings.findChildViewById(rootView, id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.lessMoreIv;
      ImageView lessMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (lessMoreIv == null) {
        break missingId;
      }

      id = R.id.moreLessLayout;
      LinearLayout moreLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLessLayout == null) {
        break missingId;
      }

      id = R.id.moreLessTv;
      TextView moreLessTv = ViewBindings.findChildViewById(rootView, id);
      if (moreLessTv == null) {
        break missingId;
      }

      id = R.id.rateSwitchIv;
      ImageView rateSwitchIv = ViewBindings.findChildViewById(rootView, id);
      if (rateSwitchIv == null) {
        break missingId;
      }

      id = R.id.rateTitleTv;
      DashTextView rateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTitleTv == null) {
        break missingId;
      }

      id = R.id.rateValueTv;
      TextView rateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (rateValueTv == null) {
        break missingId;
      }

      id = R.id.refreshRateIv;
      ImageView refreshRateIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshRateIv == null) {
        break missingId;
      }

      id = R.id.tvRoutesTips;
      TextView tvRoutesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutesTips == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded, so every constructor argument is
      // non-null.
      return new LayoutSwapItemDetailPageBinding(rootView, layoutEstRouteFee, layoutImpact,
          layoutMinReceived, layoutNetwork, layoutPlatformFee, layoutProvider, layoutRoutes,
          layoutSlip, layoutTotalFee, layoutType, lessMoreIv, moreLessLayout, moreLessTv,
          rateSwitchIv, rateTitleTv, rateValueTv, refreshRateIv, tvRoutesTips);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry. The message then
    // ends in "id/layoutImpact" when layoutImpact was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that bind an incomplete view tree get this exception instead of a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
