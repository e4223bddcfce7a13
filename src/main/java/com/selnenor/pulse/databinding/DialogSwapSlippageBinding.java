/*
 * Binds dialog_swap_slippage, a LinearLayout root, to six required child views, one of them the
 * custom TradeEditText. inflate builds the tree and delegates to bind. bind looks each child up in
 * a fixed order and either returns a binding with all fields non-null or throws, naming the first
 * missing id.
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
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;

import androidx.viewbinding.ViewBindings;

public final class DialogSwapSlippageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  /**
   * Typed as TradeEditText. A view of another class under R.id.et fails with ClassCastException at
   * the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final TradeEditText et;

  @NonNull
  public final TextView firstTv;

  @NonNull
  public final TextView minReceiveTv;

  @NonNull
  public final TextView secondTv;

  @NonNull
  public final TextView thirdTv;

  private DialogSwapSlippageBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmTv,
      @NonNull TradeEditText et, @NonNull TextView firstTv, @NonNull TextView minReceiveTv,
      @NonNull TextView secondTv, @NonNull TextView thirdTv) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.et = et;
    this.firstTv = firstTv;
    this.minReceiveTv = minReceiveTv;
    this.secondTv = secondTv;
    this.thirdTv = thirdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapSlippageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapSlippageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value bind needs. A true
    // attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swap_slippage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapSlippageBinding bind(@NonNull View rootView) {
    // Updated before each lookup. With minReceiveTv and thirdTv both absent, the break at
    // minReceiveTv fires first, so only it is reported.
    int id;
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.et;
      TradeEditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.firstTv;
      TextView firstTv = ViewBindings.findChildViewById(rootView, id);
      if (firstTv == null) {
        break missingId;
      }

      id = R.id.minReceiveTv;
      TextView minReceiveTv = ViewBindings.findChildViewById(rootView, id);
      if (minReceiveTv == null) {
        break missingId;
      }

      id = R.id.secondTv;
      TextView secondTv = ViewBindings.findChildViewById(rootView, id);
      if (secondTv == null) {
        break missingId;
      }

      id = R.id.thirdTv;
      TextView thirdTv = ViewBindings.findChildViewById(rootView, id);
      if (thirdTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a LinearLayout root.
      return new DialogSwapSlippageBinding((LinearLayout) rootView, confirmTv, et, firstTv,
          minReceiveTv, secondTv, thirdTv);
    }
    // Turns the id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
