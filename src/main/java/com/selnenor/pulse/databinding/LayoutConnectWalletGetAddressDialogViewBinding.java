/*
 * Binds the connect-wallet get-address dialog view, a ConstraintLayout root with title, subtitle,
 * pulsetag, cancel and confirm texts, a drop bar, two ConstraintLayout containers, and the
 * userName and walletAddress texts with their title texts. inflate feeds a fresh root into bind.
 * bind resolves all twelve children by id. It either returns an instance with every field non-null
 * or throws a NullPointerException naming the first id it failed to find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutConnectWalletGetAddressDialogViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView dialogTitle;

  /**
   * dropBar is typed as a plain View, so bind accepts any kind of view under drop_bar.
   */
  @NonNull
  public final View dropBar;

  @NonNull
  public final TextView pulsetag;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout userNameCl;

  @NonNull
  public final TextView userNameTitle;

  @NonNull
  public final TextView walletAddress;

  @NonNull
  public final ConstraintLayout walletAddressCl;

  @NonNull
  public final TextView walletAddressTitle;

  private LayoutConnectWalletGetAddressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView dialogTitle,
      @NonNull View dropBar, @NonNull TextView pulsetag, @NonNull TextView subTitle,
      @NonNull TextView userName, @NonNull ConstraintLayout userNameCl,
      @NonNull TextView userNameTitle, @NonNull TextView walletAddress,
      @NonNull ConstraintLayout walletAddressCl, @NonNull TextView walletAddressTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.dialogTitle = dialogTitle;
    this.dropBar = dropBar;
    this.pulsetag = pulsetag;
    this.subTitle = subTitle;
    this.userName = userName;
    this.userNameCl = userNameCl;
    this.userNameTitle = userNameTitle;
    this.walletAddress = walletAddress;
    this.walletAddressCl = walletAddressCl;
    this.walletAddressTitle = walletAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConnectWalletGetAddressDialogViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConnectWalletGetAddressDialogViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it happens below only when requested, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_connect_wallet_get_address_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConnectWalletGetAddressDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The twelve lookups go in field order, cancel first and wallet_address_title last; a missing
    // view exits the block at once and skips the rest.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.drop_bar;
      View dropBar = ViewBindings.findChildViewById(rootView, id);
      if (dropBar == null) {
        break missingId;
      }

      id = R.id.pulsetag;
      TextView pulsetag = ViewBindings.findChildViewById(rootView, id);
      if (pulsetag == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_cl;
      // A view under user_name_cl that is not a ConstraintLayout fails with ClassCastException
      // here, not with the missing-view message.
      ConstraintLayout userNameCl = ViewBindings.findChildViewById(rootView, id);
      if (userNameCl == null) {
        break missingId;
      }

      id = R.id.user_name_title;
      TextView userNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNameTitle == null) {
        break missingId;
      }

      id = R.id.wallet_address;
      TextView walletAddress = ViewBindings.findChildViewById(rootView, id);
      if (walletAddress == null) {
        break missingId;
      }

      id = R.id.wallet_address_cl;
      ConstraintLayout walletAddressCl = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressCl == null) {
        break missingId;
      }

      id = R.id.wallet_address_title;
      TextView walletAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletAddressTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout.
      return new LayoutConnectWalletGetAddressDialogViewBinding((ConstraintLayout) rootView, cancel,
          confirm, dialogTitle, dropBar, pulsetag, subTitle, userName, userNameCl, userNameTitle,
          walletAddress, walletAddressCl, walletAddressTitle);
    }
    // With sub_title and user_name both absent, the checks stop at sub_title and the message
    // reports that id alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
