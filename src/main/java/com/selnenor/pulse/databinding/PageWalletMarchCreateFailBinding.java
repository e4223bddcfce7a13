/*
 * Binds tvErrorTips, tvRetry and tvTitle from page_wallet_march_create_fail into final fields. The
 * layout is inflated into a caller-supplied non-null parent that doubles as the root. bind
 * resolves the three ids in that order and throws a NullPointerException that names the first id
 * it cannot resolve.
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

public final class PageWalletMarchCreateFailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvErrorTips;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTitle;

  private PageWalletMarchCreateFailBinding(@NonNull View rootView, @NonNull TextView tvErrorTips,
      @NonNull TextView tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvErrorTips = tvErrorTips;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageWalletMarchCreateFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result is ignored: with a non-null parent the inflater attaches the views and returns
    // parent, which is passed to bind next.
    inflater.inflate(R.layout.page_wallet_march_create_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static PageWalletMarchCreateFailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all three lookups one shared failure path instead of a separate
    // throw after each.
    missingId: {
      id = R.id.tvErrorTips;
      TextView tvErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTips == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PageWalletMarchCreateFailBinding(rootView, tvErrorTips, tvRetry, tvTitle);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
