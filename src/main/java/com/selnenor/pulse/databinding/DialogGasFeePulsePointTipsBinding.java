/*
 * Binds the dialog_gas_fee_pulse_point_tips layout: a LinearLayout root with one RecyclerView and
 * two AppCompatTextViews. bind looks up chainRecyclerView, tvContent and tvTry in that order. It
 * reports the first missing one by resource name through a NullPointerException; otherwise it
 * wraps all three with the root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogGasFeePulsePointTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView chainRecyclerView;

  /**
   * tvContent and tvTry are typed as AppCompatTextView. A view under these ids that is not of that
   * class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvTry;

  private DialogGasFeePulsePointTipsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView chainRecyclerView, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvTry) {
    this.rootView = rootView;
    this.chainRecyclerView = chainRecyclerView;
    this.tvContent = tvContent;
    this.tvTry = tvTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGasFeePulsePointTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGasFeePulsePointTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding the root to it is left to the
    // attachToParent branch, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_gas_fee_pulse_point_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGasFeePulsePointTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.chainRecyclerView;
      RecyclerView chainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chainRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTry;
      AppCompatTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must also be a LinearLayout for the
      // cast to pass.
      return new DialogGasFeePulsePointTipsBinding((LinearLayout) rootView, chainRecyclerView,
          tvContent, tvTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
