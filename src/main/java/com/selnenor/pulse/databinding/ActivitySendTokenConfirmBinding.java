/*
 * Wraps the views of the send-token confirmation layout in typed fields, so callers can reach each
 * one without repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_send_token_confirm and pass its root to bind. bind finds all twenty-one child
 * views in a fixed order and throws on the first one that is absent. An instance therefore exists
 * only when every public field holds a view, so callers never need a null check, and getRoot
 * returns the LinearLayout that holds them all.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySendTokenConfirmBinding implements ViewBinding {
  /**
   * Backs getRoot(). It holds the view handed to bind, cast to LinearLayout, so a layout whose
   * root is any other class fails with a ClassCastException when the binding is built.
   */
  private final LinearLayout rootView;

  public final ImageView backIv;

  public final TextView balanceNotEnoughTv;

  public final TextView cancelTv;

  public final ImageView coinIv;

  public final TextView coinNameTv;

  /**
   * Declared as AppCompatTextView, not TextView. The assignment in bind casts the found view to
   * this type, so the layout must use AppCompatTextView or a subclass for this id, or bind throws
   * a ClassCastException.
   */
  public final AppCompatTextView coinValueTv;

  public final TextView confirmTv;

  public final TextView countDownTv;

  public final AppCompatTextView fiatValueTv;

  public final TextView firstDeployedTv;

  public final TextView gasFeeFiatValueTv;

  /**
   * A CircleImageView from the circleimageview library. The same rule holds: the view with this id
   * must be of that class, or the cast in bind fails.
   */
  public final CircleImageView ivFeeSymbol;

  public final TextView networkFeeTv;

  public final ImageView networkIv;

  public final ImageView networkIv2;

  public final TextView networkTv;

  public final TextView receiveAddressTv;

  public final TextView totalCostTv;

  public final TextView tvFeeNum;

  public final AppCompatTextView tvFree;

  public final TextView walletAddressTv;

  /**
   * Private, and called only from bind after every lookup has succeeded, so no instance can hold a
   * null field.
   */
  private ActivitySendTokenConfirmBinding(LinearLayout rootView, ImageView backIv,
      TextView balanceNotEnoughTv, TextView cancelTv, ImageView coinIv,
      TextView coinNameTv, AppCompatTextView coinValueTv,
      TextView confirmTv, TextView countDownTv,
      AppCompatTextView fiatValueTv, TextView firstDeployedTv,
      TextView gasFeeFiatValueTv, CircleImageView ivFeeSymbol,
      TextView networkFeeTv, ImageView networkIv, ImageView networkIv2,
      TextView networkTv, TextView receiveAddressTv, TextView totalCostTv,
      TextView tvFeeNum, AppCompatTextView tvFree,
      TextView walletAddressTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.balanceNotEnoughTv = balanceNotEnoughTv;
    this.cancelTv = cancelTv;
    this.coinIv = coinIv;
    this.coinNameTv = coinNameTv;
    this.coinValueTv = coinValueTv;
    this.confirmTv = confirmTv;
    this.countDownTv = countDownTv;
    this.fiatValueTv = fiatValueTv;
    this.firstDeployedTv = firstDeployedTv;
    this.gasFeeFiatValueTv = gasFeeFiatValueTv;
    this.ivFeeSymbol = ivFeeSymbol;
    this.networkFeeTv = networkFeeTv;
    this.networkIv = networkIv;
    this.networkIv2 = networkIv2;
    this.networkTv = networkTv;
    this.receiveAddressTv = receiveAddressTv;
    this.totalCostTv = totalCostTv;
    this.tvFeeNum = tvFeeNum;
    this.tvFree = tvFree;
    this.walletAddressTv = walletAddressTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout parameters are not resolved against any
   * container, and the tree is returned detached. The caller must attach getRoot() itself, for
   * example as an activity's content.
   */
  public static ActivitySendTokenConfirmBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root by hand afterwards. This way parent
   * still supplies layout parameters, and bind sees the layout's own root rather than parent.
   * Passing attachToParent true with a null parent fails with a NullPointerException at addView.
   */
  public static ActivitySendTokenConfirmBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_token_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child in field order and leaves the labelled block at the first null,
   * with id still naming that view. For example, if the layout has backIv and balanceNotEnoughTv
   * but no cancelTv, the third check breaks out, later views are never searched, and the message
   * names cancelTv.
   */
  public static ActivitySendTokenConfirmBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.backIv;

      // ViewBindings.findChildViewById searches only the root's descendants, not the root itself,
      // and returns null when rootView is not a ViewGroup. In that case the first check already
      // fails and backIv is reported.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }
      id = R.id.balanceNotEnoughTv;

      TextView balanceNotEnoughTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceNotEnoughTv == null) {
        break missingId;
      }
      id = R.id.cancelTv;

      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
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
      id = R.id.coinValueTv;

      AppCompatTextView coinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (coinValueTv == null) {
        break missingId;
      }
      id = R.id.confirmTv;

      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }
      id = R.id.countDownTv;

      TextView countDownTv = ViewBindings.findChildViewById(rootView, id);
      if (countDownTv == null) {
        break missingId;
      }
      id = R.id.fiatValueTv;

      AppCompatTextView fiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fiatValueTv == null) {
        break missingId;
      }
      id = R.id.firstDeployedTv;

      TextView firstDeployedTv = ViewBindings.findChildViewById(rootView, id);
      if (firstDeployedTv == null) {
        break missingId;
      }
      id = R.id.gasFeeFiatValueTv;

      TextView gasFeeFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (gasFeeFiatValueTv == null) {
        break missingId;
      }
      id = R.id.ivFeeSymbol;

      CircleImageView ivFeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSymbol == null) {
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
      id = R.id.receiveAddressTv;

      TextView receiveAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveAddressTv == null) {
        break missingId;
      }
      id = R.id.totalCostTv;

      TextView totalCostTv = ViewBindings.findChildViewById(rootView, id);
      if (totalCostTv == null) {
        break missingId;
      }
      id = R.id.tvFeeNum;

      TextView tvFeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNum == null) {
        break missingId;
      }
      id = R.id.tvFree;

      AppCompatTextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }
      id = R.id.walletAddressTv;

      TextView walletAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTv == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned a view. The LinearLayout cast comes
      // last, so a wrong root type shows up only after every child has been found.
      return new ActivitySendTokenConfirmBinding((LinearLayout) rootView, backIv,
          balanceNotEnoughTv, cancelTv, coinIv, coinNameTv, coinValueTv, confirmTv, countDownTv,
          fiatValueTv, firstDeployedTv, gasFeeFiatValueTv, ivFeeSymbol, networkFeeTv, networkIv,
          networkIv2, networkTv, receiveAddressTv, totalCostTv, tvFeeNum, tvFree, walletAddressTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, which ends in
    // id/cancelTv in the example above, so the message names the view the layout lacks rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
