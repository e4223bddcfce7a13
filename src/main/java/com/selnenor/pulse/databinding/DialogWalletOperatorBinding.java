/*
 * Binds the dialog_wallet_operator layout, rooted at a RoundedLinearLayout, to four required
 * TextViews and a plain View, viewDisconnectDivider. inflate creates the tree and calls bind. bind
 * searches for each child by id and builds the binding only if all five exist, and throws
 * otherwise.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

@SuppressWarnings("unused")
public final class DialogWalletOperatorBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Held as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewDisconnectDivider;

  private DialogWalletOperatorBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull TextView confirmTv, @NonNull TextView tvAddress, @NonNull TextView tvDisconnect,
      @NonNull TextView tvRefresh, @NonNull View viewDisconnectDivider) {
    this.rootView = rootView;
    this.confirmTv = confirmTv;
    this.tvAddress = tvAddress;
    this.tvDisconnect = tvDisconnect;
    this.tvRefresh = tvRefresh;
    this.viewDisconnectDivider = viewDisconnectDivider;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent; when the root is
    // wanted in parent, it is added below instead.
    View root = inflater.inflate(R.layout.dialog_wallet_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletOperatorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Example: if tvRefresh is missing, confirmTv, tvAddress and tvDisconnect are found first, id
    // becomes R.id.tvRefresh, and viewDisconnectDivider is not searched.
    missingId: {
      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDisconnect;
      TextView tvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnect == null) {
        break missingId;
      }

      id = R.id.tvRefresh;
      TextView tvRefresh = ViewBindings.findChildViewById(rootView, id);
      if (tvRefresh == null) {
        break missingId;
      }

      id = R.id.viewDisconnectDivider;
      View viewDisconnectDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDisconnectDivider == null) {
        break missingId;
      }

      return new DialogWalletOperatorBinding((RoundedLinearLayout) rootView, confirmTv, tvAddress,
          tvDisconnect, tvRefresh, viewDisconnectDivider);
    }
    // getResourceName turns the numeric id into a readable package:type/entry string for the
    // message; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
