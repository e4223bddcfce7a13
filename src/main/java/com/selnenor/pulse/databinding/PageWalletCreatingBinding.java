/*
 * Binds the PulseLoadingView and the content text of page_wallet_creating. inflate places the
 * layout's views in a required parent and binds against it. bind looks up loadingView first and
 * tvContent second, and fails on the first one that is absent.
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
import com.selnenor.pulse.ui.view.PulseLoadingView;

import androidx.viewbinding.ViewBindings;

public final class PageWalletCreatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PulseLoadingView loadingView;

  @NonNull
  public final TextView tvContent;

  private PageWalletCreatingBinding(@NonNull View rootView,
      @NonNull PulseLoadingView loadingView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      // The parent is mandatory because the layout is inflated into it and it becomes the
      // binding's root.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.page_wallet_creating, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletCreatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      // findChildViewById is generic, so the result is typed by this assignment. A view with this
      // id but of another class fails with ClassCastException rather than returning null.
      PulseLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new PageWalletCreatingBinding(rootView, loadingView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
