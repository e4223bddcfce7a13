/*
 * Binds dialog_swap_high_value_lost_tips to typed fields under a RoundedLinearLayout root. Both
 * inflate overloads end in bind, which resolves eight required children by id in a fixed order.
 * bind constructs the binding only when every lookup succeeds; the first miss throws, so a
 * returned binding never holds a null view.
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
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSwapHighValueLostTipsBinding implements ViewBinding {
  /**
   * Cast from the view bind receives; a root that is not a RoundedLinearLayout fails there with
   * ClassCastException.
   */
  @NonNull
  private final RoundedLinearLayout rootView;

  /**
   * Declared as TextView, so the view under btnCancel may be any TextView subclass; a view of
   * another class fails the assignment in bind.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnContinue;

  @NonNull
  public final LinearLayout layoutRouteFee;

  @NonNull
  public final TextView tvMinReceive;

  @NonNull
  public final TextView tvNetworkCost;

  @NonNull
  public final TextView tvRouteFee;

  @NonNull
  public final TextView tvSending;

  @NonNull
  public final TextView tvValueLoss;

  /**
   * Only bind calls this, and only with views it has checked non-null.
   */
  private DialogSwapHighValueLostTipsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnContinue,
      @NonNull LinearLayout layoutRouteFee, @NonNull TextView tvMinReceive,
      @NonNull TextView tvNetworkCost, @NonNull TextView tvRouteFee, @NonNull TextView tvSending,
      @NonNull TextView tvValueLoss) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.layoutRouteFee = layoutRouteFee;
    this.tvMinReceive = tvMinReceive;
    this.tvNetworkCost = tvNetworkCost;
    this.tvRouteFee = tvRouteFee;
    this.tvSending = tvSending;
    this.tvValueLoss = tvValueLoss;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapHighValueLostTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapHighValueLostTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind requires, while a
    // passed parent still sizes the layout params. attachToParent true requires a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.dialog_swap_high_value_lost_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapHighValueLostTipsBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labeled block. With tvRouteFee absent, the
    // first five lookups succeed and the message names tvRouteFee.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      TextView btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.layoutRouteFee;
      LinearLayout layoutRouteFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutRouteFee == null) {
        break missingId;
      }

      id = R.id.tvMinReceive;
      TextView tvMinReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvMinReceive == null) {
        break missingId;
      }

      id = R.id.tvNetworkCost;
      TextView tvNetworkCost = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkCost == null) {
        break missingId;
      }

      id = R.id.tvRouteFee;
      TextView tvRouteFee = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteFee == null) {
        break missingId;
      }

      id = R.id.tvSending;
      TextView tvSending = ViewBindings.findChildViewById(rootView, id);
      if (tvSending == null) {
        break missingId;
      }

      id = R.id.tvValueLoss;
      TextView tvValueLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvValueLoss == null) {
        break missingId;
      }

      return new DialogSwapHighValueLostTipsBinding((RoundedLinearLayout) rootView, btnCancel,
          btnContinue, layoutRouteFee, tvMinReceive, tvNetworkCost, tvRouteFee, tvSending,
          tvValueLoss);
    }
    // Resource name in package:id/entry form, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
