/*
 * Binds the dialog_connect_wallet layout, whose root must be a RoundedLinearLayout rather than a
 * plain LinearLayout. bind finds three ImageViews, two RelativeLayouts and one LinearLayout in a
 * fixed order. It stops at the first missing id with a NullPointerException that names it. getRoot
 * returns the root as a RoundedLinearLayout, so callers reach that class's own methods without a
 * cast.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogConnectWalletBinding implements ViewBinding {
  @NonNull
  private final RoundedLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPhantom;

  @NonNull
  public final ImageView ivWallet;

  /**
   * layoutPhantom and layoutWalletConnect are typed as RelativeLayout, separate from the ivPhantom
   * and ivWallet image fields. bind checks each id on its own, so the layout must define all four.
   */
  @NonNull
  public final RelativeLayout layoutPhantom;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutWalletConnect;

  private DialogConnectWalletBinding(@NonNull RoundedLinearLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPhantom, @NonNull ImageView ivWallet,
      @NonNull RelativeLayout layoutPhantom, @NonNull LinearLayout layoutTitle,
      @NonNull RelativeLayout layoutWalletConnect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPhantom = ivPhantom;
    this.ivWallet = ivWallet;
    this.layoutPhantom = layoutPhantom;
    this.layoutTitle = layoutTitle;
    this.layoutWalletConnect = layoutWalletConnect;
  }

  @Override
  @NonNull
  public RoundedLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the inflated RoundedLinearLayout itself. With
    // true it would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.dialog_connect_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // ivClose is checked first, so a layout lacking it reports ivClose even if later ids are
      // also absent.
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPhantom;
      ImageView ivPhantom = ViewBindings.findChildViewById(rootView, id);
      if (ivPhantom == null) {
        break missingId;
      }

      id = R.id.ivWallet;
      ImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.layoutPhantom;
      RelativeLayout layoutPhantom = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhantom == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutWalletConnect;
      RelativeLayout layoutWalletConnect = ViewBindings.findChildViewById(rootView, id);
      if (layoutWalletConnect == null) {
        break missingId;
      }

      // The root type is only checked here. A root that is a plain LinearLayout passes every
      // lookup above and then fails with ClassCastException.
      return new DialogConnectWalletBinding((RoundedLinearLayout) rootView, ivClose, ivPhantom,
          ivWallet, layoutPhantom, layoutTitle, layoutWalletConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
