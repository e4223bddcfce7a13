/*
 * Binds dialog_swap_no_liq_tips, which has a RoundedLinearLayout root and one required child, a
 * TextView under tvGoAdjust. inflate builds the tree and calls bind, which returns a binding when
 * the child is found and otherwise throws a NullPointerException naming tvGoAdjust.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSwapNoLiqTipsBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView tvGoAdjust;

  private DialogSwapNoLiqTipsBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView tvGoAdjust) {
    this.rootView = rootView;
    this.tvGoAdjust = tvGoAdjust;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwapNoLiqTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwapNoLiqTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind. A true attachToParent then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_swap_no_liq_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwapNoLiqTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvGoAdjust;
      TextView tvGoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvGoAdjust == null) {
        break missingId;
      }

      // rootView must be a RoundedLinearLayout, or this cast throws ClassCastException.
      return new DialogSwapNoLiqTipsBinding((RoundedLinearLayout) rootView, tvGoAdjust);
    }
    // Only a missing tvGoAdjust can reach here, so id always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
