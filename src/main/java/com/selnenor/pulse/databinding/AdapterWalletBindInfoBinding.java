/*
 * Wraps the adapter_wallet_bind_info layout: a LinearLayout root with a TextView, a RecyclerView,
 * an ImageView, two nested LinearLayouts and another TextView, each exposed as a final field.
 * Inflating always goes through bind, which resolves the six child views by ID in the order their
 * fields are declared. It either returns a binding holding all six or throws. Since the private
 * constructor is only called from there, no field of an instance is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class AdapterWalletBindInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final RecyclerView chainRecyclerView;

  @NonNull
  public final ImageView ivAccount;

  @NonNull
  public final LinearLayout layoutChainBind;

  @NonNull
  public final LinearLayout layoutStatusBind;

  @NonNull
  public final TextView tvAccount;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has found.
   */
  private AdapterWalletBindInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnBind,
      @NonNull RecyclerView chainRecyclerView, @NonNull ImageView ivAccount,
      @NonNull LinearLayout layoutChainBind, @NonNull LinearLayout layoutStatusBind,
      @NonNull TextView tvAccount) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.chainRecyclerView = chainRecyclerView;
    this.ivAccount = ivAccount;
    this.layoutChainBind = layoutChainBind;
    this.layoutStatusBind = layoutStatusBind;
    this.tvAccount = tvAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent's layout params still apply while attaching stays
    // under attachToParent's control. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.adapter_wallet_bind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletBindInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the ID it tried.
    missingId: {
      id = R.id.btnBind;
      TextView btnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.chainRecyclerView;
      RecyclerView chainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chainRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivAccount;
      ImageView ivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivAccount == null) {
        break missingId;
      }

      id = R.id.layoutChainBind;
      LinearLayout layoutChainBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutChainBind == null) {
        break missingId;
      }

      id = R.id.layoutStatusBind;
      LinearLayout layoutStatusBind = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBind == null) {
        break missingId;
      }

      id = R.id.tvAccount;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new AdapterWalletBindInfoBinding((LinearLayout) rootView, btnBind, chainRecyclerView,
          ivAccount, layoutChainBind, layoutStatusBind, tvAccount);
    }
    // id still holds the failed lookup's ID. For example, if btnBind and chainRecyclerView resolve
    // but ivAccount does not, the message ends with "com.selnenor.pulse:id/ivAccount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
