/*
 * Binds the dialog_transfer_confirm layout: a LinearLayout root with thirteen required children,
 * namely two CircleImageViews, an inner LinearLayout, an AppCompatTextView and nine TextViews.
 * inflate builds the view tree and passes it to bind. bind looks the children up by id in a fixed
 * order, then either constructs the binding or throws a NullPointerException naming the first
 * missing id. The fields are final, so each binding refers to one tree for its whole lifetime.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unused")
public final class DialogTransferConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstDeployedTv;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivFeeSymbol;

  @NonNull
  public final LinearLayout layoutPayFee;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvFeeNum;

  /**
   * Typed AppCompatTextView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvFree;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvGasFee;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvTotal;

  /**
   * Parameter order must match the call in bind; the nine TextView parameters share one type, so
   * swapping two of them would compile and silently mix up the fields.
   */
  private DialogTransferConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstDeployedTv, @NonNull CircleImageView ivChain,
      @NonNull CircleImageView ivFeeSymbol, @NonNull LinearLayout layoutPayFee,
      @NonNull TextView tvChain, @NonNull TextView tvConfirm, @NonNull TextView tvErrorTips,
      @NonNull TextView tvFeeNum, @NonNull AppCompatTextView tvFree, @NonNull TextView tvFrom,
      @NonNull TextView tvGasFee, @NonNull TextView tvTo, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.firstDeployedTv = firstDeployedTv;
    this.ivChain = ivChain;
    this.ivFeeSymbol = ivFeeSymbol;
    this.layoutPayFee = layoutPayFee;
    this.tvChain = tvChain;
    this.tvConfirm = tvConfirm;
    this.tvErrorTips = tvErrorTips;
    this.tvFeeNum = tvFeeNum;
    this.tvFree = tvFree;
    this.tvFrom = tvFrom;
    this.tvGasFee = tvGasFee;
    this.tvTo = tvTo;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout parameters are dropped; the three-argument form keeps
   * them when a container is at hand.
   */
  @NonNull
  public static DialogTransferConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransferConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's result the new root; attaching, when asked for, is done by hand
    // on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transfer_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransferConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The search starts with firstDeployedTv; a later view is reported missing only when every
      // earlier one was found.
      id = R.id.firstDeployedTv;
      TextView firstDeployedTv = ViewBindings.findChildViewById(rootView, id);
      if (firstDeployedTv == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivFeeSymbol;
      CircleImageView ivFeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSymbol == null) {
        break missingId;
      }

      id = R.id.layoutPayFee;
      LinearLayout layoutPayFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayFee == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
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

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvGasFee;
      TextView tvGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFee == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws a ClassCastException even though every
      // child lookup passed.
      return new DialogTransferConfirmBinding((LinearLayout) rootView, firstDeployedTv, ivChain,
          ivFeeSymbol, layoutPayFee, tvChain, tvConfirm, tvErrorTips, tvFeeNum, tvFree, tvFrom,
          tvGasFee, tvTo, tvTotal);
    }
    // Example: with tvFree absent, eight lookups succeed, id holds R.id.tvFree, and the exception
    // message ends with the id/tvFree name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
