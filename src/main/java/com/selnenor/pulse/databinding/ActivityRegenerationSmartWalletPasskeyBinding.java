/*
 * Binds the activity_regeneration_smart_wallet_passkey layout without data binding: it inflates
 * the layout, looks up six child views by id, and keeps them with the LinearLayout root in final
 * fields. inflate always routes through bind, so fresh and already inflated views take one lookup
 * path. bind stops at the first id it cannot find and throws a NullPointerException naming it, so
 * a returned binding never holds a null field.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.page.BindingWalletPage;
import com.selnenor.pulse.ui.social.wallet.page.CreateWalletFailPage;
import com.selnenor.pulse.ui.social.wallet.page.CreateWalletSuccessPage;
import com.selnenor.pulse.ui.social.wallet.page.PasskeyCreatePage;
import com.selnenor.pulse.ui.social.wallet.recovery.page.WalletPasskeyPage;

import androidx.viewbinding.ViewBindings;

public final class ActivityRegenerationSmartWalletPasskeyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final BindingWalletPage pageBindingWallet;

  @NonNull
  public final CreateWalletFailPage pageCreateFail;

  @NonNull
  public final CreateWalletSuccessPage pageCreateSuccess;

  @NonNull
  public final PasskeyCreatePage pagePasskeyCreate;

  @NonNull
  public final WalletPasskeyPage pagePasskeyInfo;

  /**
   * Private so every instance comes from bind, which has already checked each view for null.
   */
  private ActivityRegenerationSmartWalletPasskeyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull BindingWalletPage pageBindingWallet,
      @NonNull CreateWalletFailPage pageCreateFail,
      @NonNull CreateWalletSuccessPage pageCreateSuccess,
      @NonNull PasskeyCreatePage pagePasskeyCreate, @NonNull WalletPasskeyPage pagePasskeyInfo) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pageBindingWallet = pageBindingWallet;
    this.pageCreateFail = pageCreateFail;
    this.pageCreateSuccess = pageCreateSuccess;
    this.pagePasskeyCreate = pagePasskeyCreate;
    this.pagePasskeyInfo = pagePasskeyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityRegenerationSmartWalletPasskeyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root has no parent layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegenerationSmartWalletPasskeyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params; the
    // view is added below only on request. attachToParent true with a null parent throws at
    // parent.addView.
    View root = inflater.inflate(R.layout.activity_regeneration_smart_wallet_passkey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegenerationSmartWalletPasskeyBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if backIv and pageBindingWallet resolve but pageCreateFail does not, the
    // message names pageCreateFail and the last three lookups never run.
    int id;
    missingId: {
      id = R.id.backIv;
      // The generic lookup is cast to the declared type, so a view with this id but another class
      // throws ClassCastException here instead of yielding null.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.pageBindingWallet;
      BindingWalletPage pageBindingWallet = ViewBindings.findChildViewById(rootView, id);
      if (pageBindingWallet == null) {
        break missingId;
      }

      id = R.id.pageCreateFail;
      CreateWalletFailPage pageCreateFail = ViewBindings.findChildViewById(rootView, id);
      if (pageCreateFail == null) {
        break missingId;
      }

      id = R.id.pageCreateSuccess;
      CreateWalletSuccessPage pageCreateSuccess = ViewBindings.findChildViewById(rootView, id);
      if (pageCreateSuccess == null) {
        break missingId;
      }

      id = R.id.pagePasskeyCreate;
      PasskeyCreatePage pagePasskeyCreate = ViewBindings.findChildViewById(rootView, id);
      if (pagePasskeyCreate == null) {
        break missingId;
      }

      id = R.id.pagePasskeyInfo;
      WalletPasskeyPage pagePasskeyInfo = ViewBindings.findChildViewById(rootView, id);
      if (pagePasskeyInfo == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRegenerationSmartWalletPasskeyBinding((LinearLayout) rootView, backIv,
          pageBindingWallet, pageCreateFail, pageCreateSuccess, pagePasskeyCreate,
          pagePasskeyInfo);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
