/*
 * Binds a layout holding two transaction views of the same custom type. It inflates them directly
 * into a required parent and then finds each one by ID under that parent. The two fields share a
 * class and differ only in the ID used to find them, so swapping the IDs in the layout swaps which
 * view each field refers to. getRoot returns the caller's parent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapConfirmTransactionView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSwapConfirmFromAndToBinding implements ViewBinding {
  /**
   * Holds the container that was passed in rather than an inflated root, so no class is assumed
   * for the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SwapConfirmTransactionView layoutTransactionOne;

  @NonNull
  public final SwapConfirmTransactionView layoutTransactionTwo;

  private LayoutSwapConfirmFromAndToBinding(@NonNull View rootView,
      @NonNull SwapConfirmTransactionView layoutTransactionOne,
      @NonNull SwapConfirmTransactionView layoutTransactionTwo) {
    this.rootView = rootView;
    this.layoutTransactionOne = layoutTransactionOne;
    this.layoutTransactionTwo = layoutTransactionTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapConfirmFromAndToBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because a non-null root is given, the inflated views are attached to parent, so bind can
    // find them there.
    inflater.inflate(R.layout.layout_swap_confirm_from_and_to, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapConfirmFromAndToBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layoutTransactionOne;
      // Only the ID tells the two lookups apart. Each result is checked separately, so either
      // missing view is reported under its own name.
      SwapConfirmTransactionView layoutTransactionOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionOne == null) {
        break missingId;
      }

      id = R.id.layoutTransactionTwo;
      SwapConfirmTransactionView layoutTransactionTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransactionTwo == null) {
        break missingId;
      }

      return new LayoutSwapConfirmFromAndToBinding(rootView, layoutTransactionOne,
          layoutTransactionTwo);
    }
    // Reports the resource name of whichever transaction view was missing first, with one checked
    // before two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
