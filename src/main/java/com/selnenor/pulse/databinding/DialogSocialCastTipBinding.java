/*
 * Holds the thirteen child views of the dialog_social_cast_tip layout under a RoundedLinearLayout
 * root: eight TextViews, two LinearLayouts, a TradeEditText, a custom recycler view and a
 * SmartRefreshLayout. Creation always goes through bind, which finds every child by id in a fixed
 * order and builds the holder only when all thirteen are present. inflate adds layout inflation in
 * front of bind. The optional parent is used for layout params and, on request, for attachment.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.android.runtime.widget.SelnenorRecyclerView;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

public final class DialogSocialCastTipBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView btnFiftyPoints;

  @NonNull
  public final TextView btnOneHundredPoints;

  @NonNull
  public final TextView btnTenPoints;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout layoutPointInput;

  @NonNull
  public final TradeEditText pointEt;

  @NonNull
  public final SelnenorRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tipBtn;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvInsufficentTips;

  @NonNull
  public final TextView tvTippingPoints;

  @NonNull
  public final TextView tvTotalTips;

  /**
   * The private constructor only stores what bind found. Because eight parameters are TextViews
   * and two are LinearLayouts, neighbouring arguments can be swapped without a compile error, so
   * the call in bind must keep this exact order.
   */
  private DialogSocialCastTipBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnFiftyPoints, @NonNull TextView btnOneHundredPoints,
      @NonNull TextView btnTenPoints, @NonNull LinearLayout emptyView,
      @NonNull LinearLayout layoutPointInput, @NonNull TradeEditText pointEt,
      @NonNull SelnenorRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView tipBtn, @NonNull TextView tvInputHint, @NonNull TextView tvInsufficentTips,
      @NonNull TextView tvTippingPoints, @NonNull TextView tvTotalTips) {
    this.rootView = rootView;
    this.btnFiftyPoints = btnFiftyPoints;
    this.btnOneHundredPoints = btnOneHundredPoints;
    this.btnTenPoints = btnTenPoints;
    this.emptyView = emptyView;
    this.layoutPointInput = layoutPointInput;
    this.pointEt = pointEt;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tipBtn = tipBtn;
    this.tvInputHint = tvInputHint;
    this.tvInsufficentTips = tvInsufficentTips;
    this.tvTippingPoints = tvTippingPoints;
    this.tvTotalTips = tvTotalTips;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSocialCastTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSocialCastTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent passed only for layout params stays untouched unless
    // attachToParent is true. That flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_social_cast_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSocialCastTipBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_fifty_points;
      TextView btnFiftyPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnFiftyPoints == null) {
        break missingId;
      }

      id = R.id.btn_one_hundred_points;
      TextView btnOneHundredPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnOneHundredPoints == null) {
        break missingId;
      }

      id = R.id.btn_ten_points;
      TextView btnTenPoints = ViewBindings.findChildViewById(rootView, id);
      if (btnTenPoints == null) {
        break missingId;
      }

      id = R.id.emptyView;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_point_input;
      LinearLayout layoutPointInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutPointInput == null) {
        break missingId;
      }

      id = R.id.pointEt;
      // The found view is cast to TradeEditText by this assignment, so the layout's pointEt must
      // be that class or a subclass; a plain EditText there throws ClassCastException here.
      TradeEditText pointEt = ViewBindings.findChildViewById(rootView, id);
      if (pointEt == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This list and the refresh layout below use custom and library view classes, so changing
      // their classes in the layout requires changing the field types here as well.
      SelnenorRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tipBtn;
      TextView tipBtn = ViewBindings.findChildViewById(rootView, id);
      if (tipBtn == null) {
        break missingId;
      }

      id = R.id.tv_input_hint;
      TextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      id = R.id.tv_insufficent_tips;
      TextView tvInsufficentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInsufficentTips == null) {
        break missingId;
      }

      id = R.id.tv_tipping_points;
      TextView tvTippingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTippingPoints == null) {
        break missingId;
      }

      id = R.id.tv_total_tips;
      TextView tvTotalTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root cast to
      // RoundedLinearLayout is the last check and throws ClassCastException for any other root
      // class.
      return new DialogSocialCastTipBinding((RoundedLinearLayout) rootView, btnFiftyPoints,
          btnOneHundredPoints, btnTenPoints, emptyView, layoutPointInput, pointEt, recyclerView,
          refreshLayout, tipBtn, tvInputHint, tvInsufficentTips, tvTippingPoints, tvTotalTips);
    }
    // Example: if the layout lacks refresh_layout but has the seven views looked up before it, id
    // holds R.id.refresh_layout here and the exception names it, whether or not later views are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
