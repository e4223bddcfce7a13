/*
 * Binds the wallet crypto list layout, whose views are inflated straight into a caller-supplied
 * parent: a pull-to-refresh container, a RecyclerView for coins, and an included empty-state
 * layout exposed as its own nested binding. inflate adds the views into parent and binds against
 * parent, so getRoot returns the caller's ViewGroup. bind checks layout_empty, refreshLayout and
 * rv_coin_list in that order and throws a NullPointerException naming the first missing id.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutPulseWalletCryptoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A nested binding rather than a view, so callers reach the empty-state children through its
   * fields.
   */
  @NonNull
  public final CommonLayoutEmptyDataBinding layoutEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoinList;

  private LayoutPulseWalletCryptoBinding(@NonNull View rootView,
      @NonNull CommonLayoutEmptyDataBinding layoutEmpty,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCoinList) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.refreshLayout = refreshLayout;
    this.rvCoinList = rvCoinList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseWalletCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the @NonNull parameter for callers that pass null anyway.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent, which is why bind below takes parent as its root.
    inflater.inflate(R.layout.layout_pulse_wallet_crypto, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPulseWalletCryptoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind. Any failure inside it surfaces from this call,
      // before refreshLayout is looked up.
      CommonLayoutEmptyDataBinding binding_layoutEmpty = CommonLayoutEmptyDataBinding.bind(layoutEmpty);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_coin_list;
      RecyclerView rvCoinList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinList == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View containing these ids works as the root.
      return new LayoutPulseWalletCryptoBinding(rootView, binding_layoutEmpty, refreshLayout,
          rvCoinList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
