/*
 * Binds the views of the activity_create_smart_wallet layout to typed fields: a back ImageView and
 * four page views for wallet binding, passkey creation, success and failure. Callers either
 * inflate the layout, which then passes the new root to bind, or hand an already inflated root
 * straight to bind. bind looks up each child by id in a fixed order and builds the holder only
 * when all five are found. The first id that is not found stops the lookups and is reported by
 * resource name in a NullPointerException. getRoot returns the LinearLayout root.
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

import androidx.viewbinding.ViewBindings;

public final class ActivityCreateSmartWalletBinding implements ViewBinding {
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

  private ActivityCreateSmartWalletBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv, @NonNull BindingWalletPage pageBindingWallet,
      @NonNull CreateWalletFailPage pageCreateFail,
      @NonNull CreateWalletSuccessPage pageCreateSuccess,
      @NonNull PasskeyCreatePage pagePasskeyCreate) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.pageBindingWallet = pageBindingWallet;
    this.pageCreateFail = pageCreateFail;
    this.pageCreateSuccess = pageCreateSuccess;
    this.pagePasskeyCreate = pagePasskeyCreate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateSmartWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateSmartWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root; attaching is
    // done afterwards by hand. Because addView is then called on parent, parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_create_smart_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateSmartWalletBinding bind(@NonNull View rootView) {
    // Holds the id being tried, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.backIv;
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

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new ActivityCreateSmartWalletBinding((LinearLayout) rootView, backIv,
          pageBindingWallet, pageCreateFail, pageCreateSuccess, pagePasskeyCreate);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a missing
    // back button, for example, is reported under the name of R.id.backIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
