/*
 * Binds the four views of the swap create-wallet layout: a close icon, a create button, a tips
 * container and its title text. inflate adds the layout to a given parent and binds that parent.
 * bind checks the views in a fixed order and throws a NullPointerException naming the first
 * missing ID, so a binding only ever holds non-null views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutSwapCreateWalletBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeWalletTipsIv;

  /**
   * This is a LinearLayout rather than a Button, so any click handling depends on a listener being
   * set on this container.
   */
  @NonNull
  public final LinearLayout createWalletBtn;

  @NonNull
  public final LinearLayout createWalletTipsLayout;

  @NonNull
  public final TextView createWalletTipsTitleTv;

  private LayoutSwapCreateWalletBinding(@NonNull View rootView,
      @NonNull ImageView closeWalletTipsIv, @NonNull LinearLayout createWalletBtn,
      @NonNull LinearLayout createWalletTipsLayout, @NonNull TextView createWalletTipsTitleTv) {
    this.rootView = rootView;
    this.closeWalletTipsIv = closeWalletTipsIv;
    this.createWalletBtn = createWalletBtn;
    this.createWalletTipsLayout = createWalletTipsLayout;
    this.createWalletTipsTitleTv = createWalletTipsTitleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwapCreateWalletBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check is made at runtime, because @NonNull only marks the parameter and does not
    // reject null when the method is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the new views to it, which is why bind below
    // receives the parent.
    inflater.inflate(R.layout.layout_swap_create_wallet, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSwapCreateWalletBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break occurs it holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.closeWalletTipsIv;
      ImageView closeWalletTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (closeWalletTipsIv == null) {
        break missingId;
      }

      id = R.id.createWalletBtn;
      LinearLayout createWalletBtn = ViewBindings.findChildViewById(rootView, id);
      if (createWalletBtn == null) {
        break missingId;
      }

      id = R.id.createWalletTipsLayout;
      LinearLayout createWalletTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (createWalletTipsLayout == null) {
        break missingId;
      }

      id = R.id.createWalletTipsTitleTv;
      TextView createWalletTipsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (createWalletTipsTitleTv == null) {
        break missingId;
      }

      // Only reached when all four lookups found a view.
      return new LayoutSwapCreateWalletBinding(rootView, closeWalletTipsIv, createWalletBtn,
          createWalletTipsLayout, createWalletTipsTitleTv);
    }
    // Resolves the missing numeric ID to its package:id/name string for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
