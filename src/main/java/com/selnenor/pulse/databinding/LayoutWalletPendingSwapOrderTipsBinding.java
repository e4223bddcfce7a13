/*
 * Binds the views of R.layout.layout_wallet_pending_swap_order_tips, which are inflated straight
 * into a caller-supplied parent. The only inflate overload requires that parent and adds the
 * layout's views to it. It then binds with the parent itself as root, so getRoot returns the
 * caller's view, not one created here. bind checks five required children in a fixed order and
 * throws on the first one missing.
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

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletPendingSwapOrderTipsBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent is passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout tipsTvLL;

  @NonNull
  public final TextView tvCheckNow;

  @NonNull
  public final TextView tvTransactions;

  private LayoutWalletPendingSwapOrderTipsBinding(@NonNull View rootView,
      @NonNull ImageView arrowView, @NonNull ImageView ivClose, @NonNull LinearLayout tipsTvLL,
      @NonNull TextView tvCheckNow, @NonNull TextView tvTransactions) {
    this.rootView = rootView;
    this.arrowView = arrowView;
    this.ivClose = ivClose;
    this.tipsTvLL = tipsTvLL;
    this.tvCheckNow = tvCheckNow;
    this.tvTransactions = tvTransactions;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletPendingSwapOrderTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check so that a null parent fails here with the message parent, before the inflater
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. Its return
    // value is not needed because parent is the root.
    inflater.inflate(R.layout.layout_wallet_pending_swap_order_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutWalletPendingSwapOrderTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. If tipsTvLL is absent, the block exits with id equal to
      // R.id.tipsTvLL and the exception message names that id.
      id = R.id.arrowView;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, R.id.arrowView);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tipsTvLL;
      LinearLayout tipsTvLL = ViewBindings.findChildViewById(rootView, R.id.tipsTvLL);
      if (tipsTvLL == null) {
        break missingId;
      }

      id = R.id.tvCheckNow;
      TextView tvCheckNow = ViewBindings.findChildViewById(rootView, R.id.tvCheckNow);
      if (tvCheckNow == null) {
        break missingId;
      }

      id = R.id.tvTransactions;
      TextView tvTransactions = ViewBindings.findChildViewById(rootView, R.id.tvTransactions);
      if (tvTransactions == null) {
        break missingId;
      }

      // rootView is not cast, so a root of any View type is accepted.
      return new LayoutWalletPendingSwapOrderTipsBinding(rootView, arrowView, ivClose, tipsTvLL,
          tvCheckNow, tvTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
