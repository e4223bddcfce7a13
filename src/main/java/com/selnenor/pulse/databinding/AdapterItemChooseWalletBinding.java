/*
 * Binds a row laid out in a RelativeLayout holding four image views and two text views. inflate
 * creates the row and calls bind, which looks up the children by id in order and builds the
 * binding only once all are found. layoutSmartWallet is never looked up: it is the root itself, so
 * it and getRoot refer to one object.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public final class AdapterItemChooseWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivRightBtn;

  @NonNull
  public final RoundedImageView ivSel;

  @NonNull
  public final ImageView ivSource;

  @NonNull
  public final RelativeLayout layoutSmartWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  private AdapterItemChooseWalletBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCopy, @NonNull ImageView ivRightBtn, @NonNull RoundedImageView ivSel,
      @NonNull ImageView ivSource, @NonNull RelativeLayout layoutSmartWallet,
      @NonNull TextView tvName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivRightBtn = ivRightBtn;
    this.ivSel = ivSel;
    this.ivSource = ivSource;
    this.layoutSmartWallet = layoutSmartWallet;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterItemChooseWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemChooseWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching happens by addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_item_choose_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemChooseWalletBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.ivCopy;
      // Lookups run in field order, so when several ids are missing, only the first missing one in
      // this order is reported.
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivRightBtn;
      ImageView ivRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBtn == null) {
        break missingId;
      }

      id = R.id.ivSel;
      // ivSel is typed as RoundedImageView, so a view with this id of another class throws
      // ClassCastException here.
      RoundedImageView ivSel = ViewBindings.findChildViewById(rootView, id);
      if (ivSel == null) {
        break missingId;
      }

      id = R.id.ivSource;
      ImageView ivSource = ViewBindings.findChildViewById(rootView, id);
      if (ivSource == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root, which fills the
      // layoutSmartWallet field, is taken by a cast instead; id is left unchanged because this
      // step cannot fail.
      RelativeLayout layoutSmartWallet = (RelativeLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new AdapterItemChooseWalletBinding((RelativeLayout) rootView, ivCopy, ivRightBtn,
          ivSel, ivSource, layoutSmartWallet, tvName, tvValue);
    }
    // For example, a missing tvValue leaves id at R.id.tvValue after five lookups pass, and the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
