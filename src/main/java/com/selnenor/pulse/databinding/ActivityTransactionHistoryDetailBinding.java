/*
 * Holds typed references to the views of the transaction history detail layout, so callers do not
 * look views up by id themselves. Both inflate overloads inflate
 * R.layout.activity_transaction_history_detail and hand the root to bind. bind finds seventeen
 * required descendants by id and passes them, with the root, to the private constructor. bind is
 * the one place that builds an instance, so each public field is set once and is non-null whenever
 * the object exists. A missing view makes bind throw instead of returning a partial binding, and
 * getRoot returns the bound LinearLayout.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ActivityTransactionHistoryDetailBinding implements ViewBinding {
  /**
   * The root stays private and is exposed through getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView fromAddressTv;

  /**
   * Typed as AppCompatTextView, so the view with this id must be one; a plain TextView there makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView fromCoinValueTv;

  @NonNull
  public final AppCompatTextView fromFiatValueTv;

  @NonNull
  public final TextView networkFeeTv;

  @NonNull
  public final ImageView networkIv;

  /**
   * networkIv and networkIv2 are separate ids and bind requires both, so removing either from the
   * layout makes binding fail.
   */
  @NonNull
  public final ImageView networkIv2;

  @NonNull
  public final TextView networkTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView toAddressTv;

  @NonNull
  public final AppCompatTextView toCoinValueTv;

  @NonNull
  public final AppCompatTextView toFiatValueTv;

  @NonNull
  public final TextView walletAddressTv;

  @NonNull
  public final TextView walletUsedTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityTransactionHistoryDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull ImageView coinIv, @NonNull TextView dateTv,
      @NonNull TextView fromAddressTv, @NonNull AppCompatTextView fromCoinValueTv,
      @NonNull AppCompatTextView fromFiatValueTv, @NonNull TextView networkFeeTv,
      @NonNull ImageView networkIv, @NonNull ImageView networkIv2, @NonNull TextView networkTv,
      @NonNull TextView statusTv, @NonNull TextView titleTv, @NonNull TextView toAddressTv,
      @NonNull AppCompatTextView toCoinValueTv, @NonNull AppCompatTextView toFiatValueTv,
      @NonNull TextView walletAddressTv, @NonNull TextView walletUsedTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.coinIv = coinIv;
    this.dateTv = dateTv;
    this.fromAddressTv = fromAddressTv;
    this.fromCoinValueTv = fromCoinValueTv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.networkFeeTv = networkFeeTv;
    this.networkIv = networkIv;
    this.networkIv2 = networkIv2;
    this.networkTv = networkTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.toAddressTv = toAddressTv;
    this.toCoinValueTv = toCoinValueTv;
    this.toFiatValueTv = toFiatValueTv;
    this.walletAddressTv = walletAddressTv;
    this.walletUsedTv = walletUsedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true; a non-null parent still
    // supplies the root's layout params, and attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.activity_transaction_history_detail, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, because addView is called
      // on it directly.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionHistoryDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup means that after a break it names the view that failed,
      // which the code after the block turns into the error message.
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.coinIv;
      ImageView coinIv = ViewBindings.findChildViewById(rootView, id);
      if (coinIv == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported;
      // if dateTv and statusTv are both absent, the error names dateTv.
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.fromAddressTv;
      TextView fromAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTv == null) {
        break missingId;
      }

      id = R.id.fromCoinValueTv;
      AppCompatTextView fromCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCoinValueTv == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      AppCompatTextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.networkFeeTv;
      TextView networkFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (networkFeeTv == null) {
        break missingId;
      }

      id = R.id.networkIv;
      ImageView networkIv = ViewBindings.findChildViewById(rootView, id);
      if (networkIv == null) {
        break missingId;
      }

      id = R.id.networkIv2;
      ImageView networkIv2 = ViewBindings.findChildViewById(rootView, id);
      if (networkIv2 == null) {
        break missingId;
      }

      id = R.id.networkTv;
      TextView networkTv = ViewBindings.findChildViewById(rootView, id);
      if (networkTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toAddressTv;
      TextView toAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTv == null) {
        break missingId;
      }

      id = R.id.toCoinValueTv;
      AppCompatTextView toCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinValueTv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      AppCompatTextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.walletAddressTv;
      TextView walletAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTv == null) {
        break missingId;
      }

      id = R.id.walletUsedTv;
      TextView walletUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (walletUsedTv == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, and only after all seventeen lookups have succeeded.
      return new ActivityTransactionHistoryDetailBinding((LinearLayout) rootView, backIv, coinIv,
          dateTv, fromAddressTv, fromCoinValueTv, fromFiatValueTv, networkFeeTv, networkIv,
          networkIv2, networkTv, statusTv, titleTv, toAddressTv, toCoinValueTv, toFiatValueTv,
          walletAddressTv, walletUsedTv);
    }
    // getResourceName returns the full package:type/entry form, so the message ends with a name
    // such as the package followed by ":id/backIv" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
