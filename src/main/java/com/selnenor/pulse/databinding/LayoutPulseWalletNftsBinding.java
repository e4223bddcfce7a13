/*
 * Binds the wallet NFT list layout: a LinearLayout root holding a pull-to-refresh container and a
 * RecyclerView for the NFT list. Both inflate overloads inflate R.layout.layout_pulse_wallet_nfts
 * and pass the new root to bind. bind finds refreshLayout, then rv_nfts_list, and throws a
 * NullPointerException naming the first id not found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LayoutPulseWalletNftsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNftsList;

  private LayoutPulseWalletNftsBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNftsList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNftsList = rvNftsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseWalletNftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's own root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_pulse_wallet_nfts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseWalletNftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order sets which id the error names when both views are absent: refreshLayout is checked
      // first.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_nfts_list;
      RecyclerView rvNftsList = ViewBindings.findChildViewById(rootView, id);
      if (rvNftsList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching getRoot's return type.
      return new LayoutPulseWalletNftsBinding((LinearLayout) rootView, refreshLayout, rvNftsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
