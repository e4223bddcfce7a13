/*
 * Binds the single authTv text view of page_wallet_create_passkey, inflating the layout into a
 * required parent and using that parent as the binding's root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PageWalletCreatePasskeyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView authTv;

  private PageWalletCreatePasskeyBinding(@NonNull View rootView, @NonNull TextView authTv) {
    this.rootView = rootView;
    this.authTv = authTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletCreatePasskeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // There is no detached form: the layout must be inflated into a non-null container, which bind
    // then searches for authTv.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_wallet_create_passkey, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletCreatePasskeyBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a failure always reports R.id.authTv in the exception message.
    missingId: {
      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      return new PageWalletCreatePasskeyBinding(rootView, authTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
