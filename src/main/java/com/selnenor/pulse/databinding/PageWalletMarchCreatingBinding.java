/*
 * Binds the title text and the HorizontalProgressBar of page_wallet_march_creating. The layout is
 * inflated into a non-null parent, which becomes the root. bind looks up tvTitle and then
 * viewProgress, stopping at the first absent one.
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
import com.selnenor.pulse.ui.view.HorizontalProgressBar;

import androidx.viewbinding.ViewBindings;

public final class PageWalletMarchCreatingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final HorizontalProgressBar viewProgress;

  private PageWalletMarchCreatingBinding(@NonNull View rootView, @NonNull TextView tvTitle,
      @NonNull HorizontalProgressBar viewProgress) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletMarchCreatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating attaches the views to parent at once, so they are in the hierarchy before bind
    // searches it.
    inflater.inflate(R.layout.page_wallet_march_creating, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletMarchCreatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      // The assignment fixes the type: a view with this id that is not a HorizontalProgressBar
      // raises ClassCastException here instead of taking the null branch.
      HorizontalProgressBar viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      return new PageWalletMarchCreatingBinding(rootView, tvTitle, viewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
