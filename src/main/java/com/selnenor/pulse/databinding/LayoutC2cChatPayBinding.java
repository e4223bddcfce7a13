/*
 * View binding for layout_c2c_chat_pay, whose ConstraintLayout root holds eight required views:
 * cancel and pay text views, a middle LinearLayout and five text views for title, price and
 * balance details. The inflate overloads inflate detached, optionally add the root to a parent and
 * call bind. bind looks up each view by ID in a fixed order and either builds the binding with all
 * eight or throws a NullPointerException naming the first missing ID.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutC2cChatPayBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to ConstraintLayout, so the layout's root must
   * be one.
   */
  private final ConstraintLayout rootView;

  /**
   * Bound from the cancle ID; the field name matches that ID's spelling.
   */
  public final TextView cancle;

  public final LinearLayout dialogMiddle;

  public final TextView dialogPrice;

  public final TextView dialogPulseBalance;

  public final TextView dialogPulseBalanceCount;

  public final TextView dialogPulseEarnMore;

  public final TextView dialogTitle;

  public final TextView pay;

  /**
   * The parameter order must match the argument order in bind, since most parameters share the
   * TextView type and a swap would still compile.
   */
  private LayoutC2cChatPayBinding(ConstraintLayout rootView, TextView cancle,
      LinearLayout dialogMiddle, TextView dialogPrice,
      TextView dialogPulseBalance, TextView dialogPulseBalanceCount,
      TextView dialogPulseEarnMore, TextView dialogTitle,
      TextView pay) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.dialogMiddle = dialogMiddle;
    this.dialogPrice = dialogPrice;
    this.dialogPulseBalance = dialogPulseBalance;
    this.dialogPulseBalanceCount = dialogPulseBalanceCount;
    this.dialogPulseEarnMore = dialogPulseEarnMore;
    this.dialogTitle = dialogTitle;
    this.pay = pay;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutC2cChatPayBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout attributes give no LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  public static LayoutC2cChatPayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned root as the ConstraintLayout rather than the
    // parent; addView then attaches it when requested, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_c2c_chat_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutC2cChatPayBinding bind(View rootView) {
    int id;
    // Eight lookups share one labeled block: whichever fails first breaks out with id still set to
    // its ID. For example, if dialog_pulse_balance_count is absent, the first four lookups
    // succeed, id stays on that ID, and dialog_pulse_earn_more, dialog_title and pay are never
    // searched.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.dialog_middle;
      // The generic lookup result is assigned to LinearLayout; if the view under dialog_middle has
      // another type, the assignment throws a ClassCastException instead of breaking out.
      LinearLayout dialogMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dialogMiddle == null) {
        break missingId;
      }

      id = R.id.dialog_price;
      TextView dialogPrice = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrice == null) {
        break missingId;
      }

      id = R.id.dialog_pulse_balance;
      TextView dialogPulseBalance = ViewBindings.findChildViewById(rootView, id);
      if (dialogPulseBalance == null) {
        break missingId;
      }

      id = R.id.dialog_pulse_balance_count;
      TextView dialogPulseBalanceCount = ViewBindings.findChildViewById(rootView, id);
      if (dialogPulseBalanceCount == null) {
        break missingId;
      }

      id = R.id.dialog_pulse_earn_more;
      TextView dialogPulseEarnMore = ViewBindings.findChildViewById(rootView, id);
      if (dialogPulseEarnMore == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned views.
      return new LayoutC2cChatPayBinding((ConstraintLayout) rootView, cancle, dialogMiddle,
          dialogPrice, dialogPulseBalance, dialogPulseBalanceCount, dialogPulseEarnMore,
          dialogTitle, pay);
    }
    // Resolves the failing ID to its resource name so that the exception names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
