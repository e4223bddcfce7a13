/*
 * Binds the dialog_choose_gas_fee_pay_token layout, whose root must be a LinearLayout, to typed
 * fields for its loading view and its RecyclerView. Both inflate overloads build the view tree and
 * pass it to bind. bind finds each child by ID and calls the private constructor only once both
 * exist, so no field of a returned instance is null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.widget.SelnenorLoadingView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseGasFeePayTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelnenorLoadingView loadingView;

  @NonNull
  public final RecyclerView rvMemberList;

  private DialogChooseGasFeePayTokenBinding(@NonNull LinearLayout rootView,
      @NonNull SelnenorLoadingView loadingView, @NonNull RecyclerView rvMemberList) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvMemberList = rvMemberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseGasFeePayTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseGasFeePayTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_choose_gas_fee_pay_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseGasFeePayTokenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was missing, so
    // the code after the block knows which one to report.
    missingId: {
      id = R.id.loadingView;
      SelnenorLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rvMemberList;
      RecyclerView rvMemberList = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberList == null) {
        break missingId;
      }

      return new DialogChooseGasFeePayTokenBinding((LinearLayout) rootView, loadingView,
          rvMemberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
