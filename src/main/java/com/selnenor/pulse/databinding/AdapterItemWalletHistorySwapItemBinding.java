/*
 * Exposes the swap history row's nine child views as typed fields next to its LinearLayout root,
 * including the pay and receive circle images, a chain arrow and two chain labels. The inflate
 * overloads create the row and route it through bind, which resolves the nine ids one at a time in
 * a fixed order. The holder is built only when every lookup succeeds. A missing id stops the walk
 * and becomes the text of a thrown NullPointerException.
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

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemWalletHistorySwapItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChainArrow;

  @NonNull
  public final CircleImageView ivPay;

  @NonNull
  public final CircleImageView ivReceive;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvChain2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvValue;

  private AdapterItemWalletHistorySwapItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChainArrow, @NonNull CircleImageView ivPay,
      @NonNull CircleImageView ivReceive, @NonNull TextView tvChain, @NonNull TextView tvChain2,
      @NonNull TextView tvDate, @NonNull TextView tvLabel, @NonNull TextView tvStatus,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivChainArrow = ivChainArrow;
    this.ivPay = ivPay;
    this.ivReceive = ivReceive;
    this.tvChain = tvChain;
    this.tvChain2 = tvChain2;
    this.tvDate = tvDate;
    this.tvLabel = tvLabel;
    this.tvStatus = tvStatus;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletHistorySwapItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletHistorySwapItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; inflation itself never attaches.
    View root = inflater.inflate(R.layout.adapter_item_wallet_history_swap_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletHistorySwapItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // After any break, id holds the id whose lookup just returned null. Example: with ivPay
    // present and ivReceive absent, the walk ends at the third lookup and the message names
    // ivReceive; tvChain and the views after it are never searched.
    missingId: {
      id = R.id.ivChainArrow;
      ImageView ivChainArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivChainArrow == null) {
        break missingId;
      }

      id = R.id.ivPay;
      CircleImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivReceive;
      CircleImageView ivReceive = ViewBindings.findChildViewById(rootView, id);
      if (ivReceive == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvChain2;
      TextView tvChain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChain2 == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order, which matches the field order.
      // The root cast needs a LinearLayout at the top of the layout.
      return new AdapterItemWalletHistorySwapItemBinding((LinearLayout) rootView, ivChainArrow,
          ivPay, ivReceive, tvChain, tvChain2, tvDate, tvLabel, tvStatus, tvValue);
    }
    // Builds the message from the resource name of the failing id, so a missing tvLabel is
    // reported by its full resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
