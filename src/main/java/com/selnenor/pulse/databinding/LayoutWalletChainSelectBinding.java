/*
 * Binds a layout whose only view is a RecyclerView, exposing it both as the root and as
 * chainRecyclerView. inflate inflates detached, attaches to the parent when asked, and binds the
 * result.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutWalletChainSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, since the layout's root is the list itself.
   */
  @NonNull
  public final RecyclerView chainRecyclerView;

  private LayoutWalletChainSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView chainRecyclerView) {
    this.rootView = rootView;
    this.chainRecyclerView = chainRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletChainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletChainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wallet_chain_select, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletChainSelectBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed here. The root is cast directly and must be a RecyclerView, or a
    // ClassCastException is thrown.
    RecyclerView chainRecyclerView = (RecyclerView) rootView;

    return new LayoutWalletChainSelectBinding((RecyclerView) rootView, chainRecyclerView);
  }
}
