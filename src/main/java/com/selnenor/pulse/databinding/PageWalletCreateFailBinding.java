/*
 * Binds the three text views of the page_wallet_create_fail layout. inflate adds the layout's
 * views straight into a required parent and then binds against that parent. The binding's root is
 * therefore the caller's container rather than a new view.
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

public final class PageWalletCreateFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView exploreTv;

  @NonNull
  public final TextView tvFailDesc;

  @NonNull
  public final TextView tvFailTitle;

  private PageWalletCreateFailBinding(@NonNull View rootView, @NonNull TextView exploreTv,
      @NonNull TextView tvFailDesc, @NonNull TextView tvFailTitle) {
    this.rootView = rootView;
    this.exploreTv = exploreTv;
    this.tvFailDesc = tvFailDesc;
    this.tvFailTitle = tvFailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletCreateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front, because the views are inflated into it and bind(parent)
    // needs a container to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_wallet_create_fail, parent);
    // Binds against parent, not a separate new root, so getRoot returns the container the views
    // were added to.
    return bind(parent);
  }

  @NonNull
  public static PageWalletCreateFailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order exploreTv, tvFailDesc, tvFailTitle; if several ids are absent, the
    // exception reports the first of them in that order.
    missingId: {
      id = R.id.exploreTv;
      TextView exploreTv = ViewBindings.findChildViewById(rootView, id);
      if (exploreTv == null) {
        break missingId;
      }

      id = R.id.tvFailDesc;
      TextView tvFailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailDesc == null) {
        break missingId;
      }

      id = R.id.tvFailTitle;
      TextView tvFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailTitle == null) {
        break missingId;
      }

      return new PageWalletCreateFailBinding(rootView, exploreTv, tvFailDesc, tvFailTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
