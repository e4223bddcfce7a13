/*
 * Binds the dialog_transaction_gas_fee_tips layout, a LinearLayout root with one required
 * AppCompatTextView, tvTry; inflate produces the tree, and bind either wraps it or throws with the
 * missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

@SuppressWarnings("unused")
public final class DialogTransactionGasFeeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvTry;

  /**
   * Reached only through bind, after tvTry has been found.
   */
  private DialogTransactionGasFeeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvTry) {
    this.rootView = rootView;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTransactionGasFeeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionGasFeeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added afterwards; this keeps the
    // returned value the new root instead of parent, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.dialog_transaction_gas_fee_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionGasFeeTipsBinding bind(@NonNull View rootView) {
    // Reports the id of the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.tvTry;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type.
      return new DialogTransactionGasFeeTipsBinding((LinearLayout) rootView, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
