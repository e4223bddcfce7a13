/*
 * Gives typed access to the views of a wallet history row: two circular images for chain and
 * symbol, and five text fields. Both inflate overloads end in bind, which walks the seven required
 * ids in declaration order and returns a holder only when every one is present. Otherwise it turns
 * the last attempted id into its resource name and throws.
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

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemWalletHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  private AdapterItemWalletHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull CircleImageView ivSymbol,
      @NonNull TextView tvAddress, @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivSymbol = ivSymbol;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached and without a parent, leaving the caller to add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_item_wallet_history_item, parent, false);
    if (attachToParent) {
      // The view is added here by hand because inflate was told not to attach; the inflater still
      // used parent for layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletHistoryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. The lookups
    // stop at the first failure, so only one id is reported even when several views are absent.
    missingId: {
      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is cast to LinearLayout.
      return new AdapterItemWalletHistoryItemBinding((LinearLayout) rootView, ivChain, ivSymbol,
          tvAddress, tvDate, tvStatus, tvType, tvValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
