/*
 * Gives typed, final handles to the seventeen views of the swap-confirm quote layout, so callers
 * can reach them without their own lookups. A caller either inflates the layout straight into a
 * parent with inflate, which then binds that parent, or passes an already-built view to bind. bind
 * looks up every view in one fixed order. It builds the binding only when all of them are found,
 * and otherwise throws an exception that names the first ID it could not find. Nothing is
 * reassigned after construction, so a binding keeps pointing at the same view objects for its
 * whole life.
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
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemRouteView;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemStyleCommonView;
import com.selnenor.pulse.ui.widget.DashTextView;

public final class LayoutSwapConfirmQuoteBinding implements ViewBinding {
  /**
   * The view that bind was given. When the binding comes from inflate, this is the caller's
   * parent, not a view made by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwapItemStyleCommonView layoutEstNetworkFee;

  @NonNull
  public final SwapItemStyleCommonView layoutEstRouteFee;

  @NonNull
  public final SwapItemStyleCommonView layoutMinReceived;

  @NonNull
  public final SwapItemRouteView layoutNetwork;

  @NonNull
  public final SwapItemStyleCommonView layoutPlatformFee;

  @NonNull
  public final SwapItemStyleCommonView layoutProvider;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final SwapItemRouteView layoutRoute;

  @NonNull
  public final SwapItemStyleCommonView layoutSlip;

  @NonNull
  public final SwapItemStyleCommonView layoutTotalFee;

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
  public final TextView tvRoutesTips;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup. The
   * constructor itself only stores its arguments and checks nothing.
   */
  private LayoutSwapConfirmQuoteBinding(@NonNull View rootView,
      @NonNull SwapItemStyleCommonView layoutEstNetworkFee,
      @NonNull SwapItemStyleCommonView layoutEstRouteFee,
      @NonNull SwapItemStyleCommonView layoutMinReceived,
      @NonNull SwapItemRouteView layoutNetwork,
      @NonNull SwapItemStyleCommonView layoutPlatformFee,
      @NonNull SwapItemStyleCommonView layoutProvider, @NonNull LinearLayout layoutRate,
      @NonNull SwapItemRouteView layoutRoute, @NonNull SwapItemStyleCommonView layoutSlip,
      @NonNull SwapItemStyleCommonView layoutTotalFee, @NonNull ImageView lessMoreIv,
      @NonNull LinearLayout moreLessLayout, @NonNull TextView moreLessTv,
      @NonNull ImageView rateSwitchIv, @NonNull DashTextView rateTitleTv,
      @NonNull TextView rateValueTv, @NonNull TextView tvRoutesTips) {
    this.rootView = rootView;
    this.layoutEstNetworkFee = layoutEstNetworkFee;
    this.layoutEstRouteFee = layoutEstRouteFee;
    this.layoutMinReceived = layoutMinReceived;
    this.layoutNetwork = layoutNetwork;
    this.layoutPlatformFee = layoutPlatformFee;
    this.layoutProvider = layoutProvider;
    this.layoutRate = layoutRate;
    this.layoutRoute = layoutRoute;
    this.layoutSlip = layoutSlip;
    this.layoutTotalFee = layoutTotalFee;
    this.lessMoreIv = lessMoreIv;
    this.moreLessLayout = moreLessLayout;
    this.moreLessTv = moreLessTv;
    this.rateSwitchIv = rateSwitchIv;
    this.rateTitleTv = rateTitleTv;
    this.rateValueTv = rateValueTv;
    this.tvRoutesTips = tvRoutesTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the stored root as is: the parent after inflate, or the argument of bind.
    return rootView;
  }

  @NonNull
  public static LayoutSwapConfirmQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail here
    // with the message "parent", before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent.
    // Its return value is dropped because the lookups below search the parent directly.
    inflater.inflate(R.layout.layout_swap_confirm_quote, parent);
    // Binding the parent rather than a returned child means the parent must contain no other view
    // whose ID matches one of these, or bind may pick up that view instead.
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapConfirmQuoteBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed, for the error message below.
    int id;
    // Each failed lookup breaks out of this block to the throw below, so the constructor call at
    // the end runs only if all seventeen lookups succeed.
    missingId: {
      id = R.id.layoutEstNetworkFee;
      // ViewBindings.findChildViewById searches each direct child of rootView and its subtree, in
      // child order, but not rootView itself. It returns null when rootView is not a ViewGroup,
      // and in that case bind fails on this first ID.
      SwapItemStyleCommonView layoutEstNetworkFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstNetworkFee == null) {
        break missingId;
      }

      id = R.id.layoutEstRouteFee;
      SwapItemStyleCommonView layoutEstRouteFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstRouteFee == null) {
        break missingId;
      }

      id = R.id.layoutMinReceived;
      SwapItemStyleCommonView layoutMinReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinReceived == null) {
        break missingId;
      }

      id = R.id.layoutNetwork;
      // The result is cast to the declared type, so a view with this ID that is not a
      // SwapItemRouteView throws ClassCastException here rather than taking the missing-ID path.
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

      id = R.id.layoutRate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layoutRoute;
      SwapItemRouteView layoutRoute = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoute == null) {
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

      id = R.id.tvRoutesTips;
      TextView tvRoutesTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRoutesTips == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The arguments follow the constructor's
      // parameter order, and swapping two of the same type, such as layoutSlip and layoutTotalFee,
      // would still compile.
      return new LayoutSwapConfirmQuoteBinding(rootView, layoutEstNetworkFee, layoutEstRouteFee,
          layoutMinReceived, layoutNetwork, layoutPlatformFee, layoutProvider, layoutRate,
          layoutRoute, layoutSlip, layoutTotalFee, lessMoreIv, moreLessLayout, moreLessTv,
          rateSwitchIv, rateTitleTv, rateValueTv, tvRoutesTips);
    }
    // getResourceName returns the full name in package:type/entry form, for example
    // "…:id/layoutRate" if the rate row was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException matches what the @NonNull fields promise: a binding is never
    // built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
