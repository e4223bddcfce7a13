/*
 * Binds the six views of the swap item detail error-tips layout: two LinearLayout containers, a
 * switch and three text views. Callers either let inflate add the layout to a parent and then bind
 * that parent, or call bind on an existing tree. bind runs the lookups in declaration order and
 * stops at the first null one. It then throws a NullPointerException whose message carries that
 * view's resource name, so a partly matching tree never yields a binding.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.pulse.R;

/**
 * Handles to the six views of layout_swap_item_detail_error_tips, each non-null once built.
 * feeGasSwtich must be a SelnenorSwitch in the layout, or bind throws ClassCastException.
 */
public final class LayoutSwapItemDetailErrorTipsBinding implements ViewBinding {
  /**
   * With inflate this holds the caller's parent, not a separate inflated root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout enoughGasLayout;

  @NonNull
  public final SelnenorSwitch feeGasSwtich;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvGasTips;

  @NonNull
  public final TextView tvGasTitle;

  @NonNull
  public final LinearLayout warningLayout;

  /**
   * Private; only bind calls it, after checking that each argument is non-null.
   */
  private LayoutSwapItemDetailErrorTipsBinding(@NonNull View rootView,
      @NonNull LinearLayout enoughGasLayout, @NonNull SelnenorSwitch feeGasSwtich,
      @NonNull TextView tvErrorTips, @NonNull TextView tvGasTips, @NonNull TextView tvGasTitle,
      @NonNull LinearLayout warningLayout) {
    this.rootView = rootView;
    this.enoughGasLayout = enoughGasLayout;
    this.feeGasSwtich = feeGasSwtich;
    this.tvErrorTips = tvErrorTips;
    this.tvGasTips = tvGasTips;
    this.tvGasTitle = tvGasTitle;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapItemDetailErrorTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so a null parent is rejected here before the inflater is
    // used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to the parent, and the inflater's return value is not needed, because
    // bind searches the parent.
    inflater.inflate(R.layout.layout_swap_item_detail_error_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapItemDetailErrorTipsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below assigns id first, so a break leaves the failing ID in place for the
    // message after this block.
    missingId: {
      id = R.id.enoughGasLayout;
      // findChildViewById looks only inside rootView's children, not at rootView itself, and
      // returns null for a root that is not a ViewGroup.
      LinearLayout enoughGasLayout = ViewBindings.findChildViewById(rootView, id);
      if (enoughGasLayout == null) {
        break missingId;
      }

      id = R.id.feeGasSwtich;
      // The result is cast to SelnenorSwitch, so a view of another type under this ID fails with a
      // ClassCastException rather than the missing-view error.
      SelnenorSwitch feeGasSwtich = ViewBindings.findChildViewById(rootView, id);
      if (feeGasSwtich == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvGasTips;
      TextView tvGasTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGasTips == null) {
        break missingId;
      }

      id = R.id.tvGasTitle;
      TextView tvGasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGasTitle == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // All six lookups have succeeded by this point, so every constructor argument is non-null.
      return new LayoutSwapItemDetailErrorTipsBinding(rootView, enoughGasLayout, feeGasSwtich,
          tvErrorTips, tvGasTips, tvGasTitle, warningLayout);
    }
    // getResourceName gives the full package:id/name form, for example ending in "id/tvGasTips"
    // when that text view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
