/*
 * Binds the chat-transfer history row layout to typed fields without data binding. inflate creates
 * the row and hands it to bind, which looks up each required child by id in a fixed order. It
 * either builds the holder or throws, naming the first id it could not find. The holder keeps the
 * LinearLayout root, returned by getRoot, plus the barrier, the icon and six text views.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterItemWalletHistoryChatTransferItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFiatAmount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterItemWalletHistoryChatTransferItemBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView ivIcon, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvFiatAmount, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvFiatAmount = tvFiatAmount;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemWalletHistoryChatTransferItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no parent and no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemWalletHistoryChatTransferItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent but never attaches here, so the parent's layout params still apply.
    // Attaching is done only by the addView call, and only when asked. With attachToParent true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.adapter_item_wallet_history_chat_transfer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemWalletHistoryChatTransferItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // A labeled block: each break jumps past the constructor call to the error path, with id still
    // holding the lookup that failed. For example, if tvDate is absent, barrier, ivIcon and
    // tvAmount are found first, id is R.id.tvDate at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFiatAmount;
      TextView tvFiatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFiatAmount == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AdapterItemWalletHistoryChatTransferItemBinding((LinearLayout) rootView, barrier,
          ivIcon, tvAmount, tvDate, tvFiatAmount, tvStatus, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
