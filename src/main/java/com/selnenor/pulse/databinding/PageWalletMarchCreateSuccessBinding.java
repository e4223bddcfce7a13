/*
 * Binds the tvExplore and tvTitle text views of page_wallet_march_create_success. inflate puts the
 * layout into a required parent and binds against that parent. bind can also be used alone on a
 * view that already contains both ids. Either way, a missing id ends in a NullPointerException
 * carrying its resource name.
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

public final class PageWalletMarchCreateSuccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvExplore;

  @NonNull
  public final TextView tvTitle;

  private PageWalletMarchCreateSuccessBinding(@NonNull View rootView, @NonNull TextView tvExplore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvExplore = tvExplore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletMarchCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Fails fast with the message "parent" when no container is given, before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_wallet_march_create_success, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletMarchCreateSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both views were found, so the binding holds non-null references and keeps the passed
      // rootView as its root.
      return new PageWalletMarchCreateSuccessBinding(rootView, tvExplore, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
