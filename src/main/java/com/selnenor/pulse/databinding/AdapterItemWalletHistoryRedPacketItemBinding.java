/*
 * Wraps the red-packet history row so callers can reach its views as fields: the amount, fiat and
 * refunded-amount texts, the icon, time, title and date, and the amount container. inflate builds
 * the view tree and delegates to bind, which checks eight ids one after another. bind either
 * builds the holder from them or throws a NullPointerException naming the first absent id. The
 * holder stores the LinearLayout root for getRoot.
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

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemWalletHistoryRedPacketItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final LinearLayout amountLl;

  @NonNull
  public final TextView fiatAmount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView refundedAmount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDate;

  private AdapterItemWalletHistoryRedPacketItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount, @NonNull LinearLayout amountLl, @NonNull TextView fiatAmount,
      @NonNull ImageView icon, @NonNull TextView refundedAmount, @NonNull TextView time,
      @NonNull TextView title, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountLl = amountLl;
    this.fiatAmount = fiatAmount;
    this.icon = icon;
    this.refundedAmount = refundedAmount;
    this.time = time;
    this.title = title;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletHistoryRedPacketItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a row with no parent that is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletHistoryRedPacketItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the addView call below is the only way the row joins
    // parent. This keeps the view returned by inflate as the row root rather than the parent.
    View root = inflater.inflate(R.layout.adapter_item_wallet_history_red_packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletHistoryRedPacketItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in this order: amount, amount_ll, fiatAmount, icon, refundedAmount, time, title,
    // tvDate. If icon is missing, for example, the first three succeed, id ends as R.id.icon, and
    // that name is thrown.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_ll;
      // amount_ll is looked up as a LinearLayout. The generic result of findChildViewById is cast
      // at assignment, so a view of another type under this id throws ClassCastException.
      LinearLayout amountLl = ViewBindings.findChildViewById(rootView, id);
      if (amountLl == null) {
        break missingId;
      }

      id = R.id.fiatAmount;
      TextView fiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (fiatAmount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refundedAmount;
      TextView refundedAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundedAmount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new AdapterItemWalletHistoryRedPacketItemBinding((LinearLayout) rootView, amount,
          amountLl, fiatAmount, icon, refundedAmount, time, title, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException, so a caller handling a mismatched layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
