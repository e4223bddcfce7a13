/*
 * Wraps the adapter_wallet_bind_chain layout, whose root is itself an ImageView with no child
 * views bound. inflate builds the view and passes it to bind, which only checks for null and
 * casts.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class AdapterWalletBindChainBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private AdapterWalletBindChainBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWalletBindChainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletBindChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_wallet_bind_chain, parent, false);
    // parent.addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletBindChainBinding bind(@NonNull View rootView) {
    // There are no children to search for, so only the root is checked, and the message names the
    // parameter rather than an ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new AdapterWalletBindChainBinding((ImageView) rootView);
  }
}
