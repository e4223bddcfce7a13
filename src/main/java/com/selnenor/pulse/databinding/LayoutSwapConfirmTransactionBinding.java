/*
 * Binds the fifteen views of the swap-confirm transaction layout: the source and target coin
 * images, the symbols, the amounts and fiat amounts, the chain icons, the time and title rows, a
 * SwapStatusView, and the transaction label. inflate attaches the layout to the given parent and
 * binds that parent, while bind can also wrap any view tree that already contains these IDs.
 * Lookups run in a fixed order. The first one that returns null stops the process with a
 * NullPointerException that names that resource, and no binding is created. Once built, every
 * field is non-null and final.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.view.SwapStatusView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSwapConfirmTransactionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A CircleImageView from the hdodenhof library, not a plain ImageView; the layout must declare
   * that class for bind to succeed.
   */
  @NonNull
  public final CircleImageView fromCoinIv;

  @NonNull
  public final TextView fromFiatValueTv;

  @NonNull
  public final TextView fromSymbolTv;

  @NonNull
  public final TextView fromValueTv;

  @NonNull
  public final CircleImageView ivSwapChainFrom;

  @NonNull
  public final CircleImageView ivSwapChainTo;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final SwapStatusView swapStatusView;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final CircleImageView toCoinIv;

  @NonNull
  public final TextView toFiatValueTv;

  @NonNull
  public final TextView toSymbolTv;

  @NonNull
  public final TextView toValueTv;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Parameters arrive in the same order that bind looks the views up. Many of them share a type,
   * so the compiler cannot catch two arguments of the same type given in the wrong order.
   */
  private LayoutSwapConfirmTransactionBinding(@NonNull View rootView,
      @NonNull CircleImageView fromCoinIv, @NonNull TextView fromFiatValueTv,
      @NonNull TextView fromSymbolTv, @NonNull TextView fromValueTv,
      @NonNull CircleImageView ivSwapChainFrom, @NonNull CircleImageView ivSwapChainTo,
      @NonNull LinearLayout layoutTime, @NonNull LinearLayout layoutTitle,
      @NonNull SwapStatusView swapStatusView, @NonNull TextView timeTv,
      @NonNull CircleImageView toCoinIv, @NonNull TextView toFiatValueTv,
      @NonNull TextView toSymbolTv, @NonNull TextView toValueTv, @NonNull TextView tvTransaction) {
    this.rootView = rootView;
    this.fromCoinIv = fromCoinIv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.fromSymbolTv = fromSymbolTv;
    this.fromValueTv = fromValueTv;
    this.ivSwapChainFrom = ivSwapChainFrom;
    this.ivSwapChainTo = ivSwapChainTo;
    this.layoutTime = layoutTime;
    this.layoutTitle = layoutTitle;
    this.swapStatusView = swapStatusView;
    this.timeTv = timeTv;
    this.toCoinIv = toCoinIv;
    this.toFiatValueTv = toFiatValueTv;
    this.toSymbolTv = toSymbolTv;
    this.toValueTv = toValueTv;
    this.tvTransaction = tvTransaction;
  }

  @Override
  @NonNull
  public View getRoot() {
    // After inflate, this is the caller's parent, so code that removes getRoot from its container
    // removes the whole parent.
    return rootView;
  }

  @NonNull
  public static LayoutSwapConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime check, because the @NonNull annotation on parent does not stop a null from
    // being passed.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to the parent, and the return value is ignored. The bind call
    // that follows finds the views because they are now descendants of the parent.
    inflater.inflate(R.layout.layout_swap_confirm_transaction, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapConfirmTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so at most one missing ID is reported even if several are
    // absent.
    missingId: {
      id = R.id.fromCoinIv;
      // Searches the children of rootView one by one, and each child's subtree, returning the
      // first match in child order. The root view itself is never matched.
      CircleImageView fromCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (fromCoinIv == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      TextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.fromSymbolTv;
      TextView fromSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (fromSymbolTv == null) {
        break missingId;
      }

      id = R.id.fromValueTv;
      TextView fromValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromValueTv == null) {
        break missingId;
      }

      id = R.id.ivSwapChainFrom;
      CircleImageView ivSwapChainFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapChainTo;
      CircleImageView ivSwapChainTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainTo == null) {
        break missingId;
      }

      id = R.id.layoutTime;
      LinearLayout layoutTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutTime == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.swapStatusView;
      // A view with this ID that is not a SwapStatusView causes a ClassCastException here instead
      // of the missing-view error.
      SwapStatusView swapStatusView = ViewBindings.findChildViewById(rootView, id);
      if (swapStatusView == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.toCoinIv;
      CircleImageView toCoinIv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinIv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      TextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.toSymbolTv;
      TextView toSymbolTv = ViewBindings.findChildViewById(rootView, id);
      if (toSymbolTv == null) {
        break missingId;
      }

      id = R.id.toValueTv;
      TextView toValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toValueTv == null) {
        break missingId;
      }

      id = R.id.tvTransaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups have returned non-null views.
      return new LayoutSwapConfirmTransactionBinding(rootView, fromCoinIv, fromFiatValueTv,
          fromSymbolTv, fromValueTv, ivSwapChainFrom, ivSwapChainTo, layoutTime, layoutTitle,
          swapStatusView, timeTv, toCoinIv, toFiatValueTv, toSymbolTv, toValueTv, tvTransaction);
    }
    // Converts the last assigned id into a package:id/name string, for example ending in
    // "id/timeTv" when the time text was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
