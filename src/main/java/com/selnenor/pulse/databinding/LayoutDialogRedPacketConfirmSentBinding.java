/*
 * Binds the red packet send-confirmation layout, rooted at a LinearLayout, to typed fields for its
 * nineteen child views. These are text views for amounts, fees, chain, winner count and wallet
 * address, round images for the chain and fee symbol, and containers for adding assets, the
 * not-enough-assets notice, the expand-more area and the fee payment choice. Both inflate
 * overloads end in bind. bind looks up every view by id in a fixed order and either returns a
 * fully filled binding or throws. The binding holds only references; it sets no text, visibility
 * or listeners itself.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.UnspecifiedFragmentLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Final, and built only through bind; every field refers to a view inside the tree under rootView.
 */
public final class LayoutDialogRedPacketConfirmSentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmTips;

  /**
   * ivChain and ivFeeSymbol use the circle image view library class, so the views at those ids in
   * the layout must be of that class.
   */
  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final ImageView ivExpandMore;

  @NonNull
  public final CircleImageView ivFeeSymbol;

  @NonNull
  public final LinearLayout layoutAddAsset;

  @NonNull
  public final LinearLayout layoutAssetNotEnough;

  /**
   * Typed as the app's own UnspecifiedFragmentLayout, so the view at this id must be that class or
   * a subclass of it.
   */
  @NonNull
  public final UnspecifiedFragmentLayout layoutExpandMore;

  @NonNull
  public final LinearLayout layoutPayFeeWith;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvAssetNotEnoughTips;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvCoinTotalNum;

  @NonNull
  public final TextView tvEstGasFee;

  @NonNull
  public final TextView tvEstGasFeeValue;

  @NonNull
  public final TextView tvFeeNum;

  @NonNull
  public final TextView tvNumOfWinners;

  @NonNull
  public final TextView tvPlatformFee;

  @NonNull
  public final TextView tvTotalValue;

  @NonNull
  public final TextView tvWalletAddress;

  /**
   * Parameters follow field names in alphabetical order, the same order bind passes them. Most are
   * TextView, so two swapped arguments would still compile but would bind the wrong views.
   */
  private LayoutDialogRedPacketConfirmSentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmTips, @NonNull CircleImageView ivChain,
      @NonNull ImageView ivExpandMore, @NonNull CircleImageView ivFeeSymbol,
      @NonNull LinearLayout layoutAddAsset, @NonNull LinearLayout layoutAssetNotEnough,
      @NonNull UnspecifiedFragmentLayout layoutExpandMore, @NonNull LinearLayout layoutPayFeeWith,
      @NonNull TextView send, @NonNull TextView tvAssetNotEnoughTips, @NonNull TextView tvChain,
      @NonNull TextView tvCoinTotalNum, @NonNull TextView tvEstGasFee,
      @NonNull TextView tvEstGasFeeValue, @NonNull TextView tvFeeNum,
      @NonNull TextView tvNumOfWinners, @NonNull TextView tvPlatformFee,
      @NonNull TextView tvTotalValue, @NonNull TextView tvWalletAddress) {
    this.rootView = rootView;
    this.confirmTips = confirmTips;
    this.ivChain = ivChain;
    this.ivExpandMore = ivExpandMore;
    this.ivFeeSymbol = ivFeeSymbol;
    this.layoutAddAsset = layoutAddAsset;
    this.layoutAssetNotEnough = layoutAssetNotEnough;
    this.layoutExpandMore = layoutExpandMore;
    this.layoutPayFeeWith = layoutPayFeeWith;
    this.send = send;
    this.tvAssetNotEnoughTips = tvAssetNotEnoughTips;
    this.tvChain = tvChain;
    this.tvCoinTotalNum = tvCoinTotalNum;
    this.tvEstGasFee = tvEstGasFee;
    this.tvEstGasFeeValue = tvEstGasFeeValue;
    this.tvFeeNum = tvFeeNum;
    this.tvNumOfWinners = tvNumOfWinners;
    this.tvPlatformFee = tvPlatformFee;
    this.tvTotalValue = tvTotalValue;
    this.tvWalletAddress = tvWalletAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogRedPacketConfirmSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root's layout_ attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogRedPacketConfirmSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the inflater make fitting layout params. Attaching
    // is done here, so bind gets the inflated root and not the parent. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_dialog_red_packet_confirm_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogRedPacketConfirmSentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order shown. When several views are missing, only the first one in this
    // order is named in the error.
    missingId: {
      id = R.id.confirm_tips;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but another class throws ClassCastException instead of breaking out.
      TextView confirmTips = ViewBindings.findChildViewById(rootView, id);
      if (confirmTips == null) {
        break missingId;
      }

      id = R.id.ivChain;
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.ivExpandMore;
      ImageView ivExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandMore == null) {
        break missingId;
      }

      id = R.id.ivFeeSymbol;
      CircleImageView ivFeeSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivFeeSymbol == null) {
        break missingId;
      }

      id = R.id.layoutAddAsset;
      LinearLayout layoutAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddAsset == null) {
        break missingId;
      }

      id = R.id.layoutAssetNotEnough;
      LinearLayout layoutAssetNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssetNotEnough == null) {
        break missingId;
      }

      // The lookup for the custom container uses the same generic call, so a plain layout class at
      // this id would fail the cast.
      id = R.id.layoutExpandMore;
      UnspecifiedFragmentLayout layoutExpandMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutExpandMore == null) {
        break missingId;
      }

      id = R.id.layoutPayFeeWith;
      LinearLayout layoutPayFeeWith = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayFeeWith == null) {
        break missingId;
      }

      // The send action is bound as a TextView, so whatever the layout uses at this id must be a
      // TextView or a subclass.
      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tvAssetNotEnoughTips;
      TextView tvAssetNotEnoughTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetNotEnoughTips == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvCoinTotalNum;
      TextView tvCoinTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTotalNum == null) {
        break missingId;
      }

      id = R.id.tvEstGasFee;
      TextView tvEstGasFee = ViewBindings.findChildViewById(rootView, id);
      if (tvEstGasFee == null) {
        break missingId;
      }

      id = R.id.tvEstGasFeeValue;
      TextView tvEstGasFeeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEstGasFeeValue == null) {
        break missingId;
      }

      id = R.id.tvFeeNum;
      TextView tvFeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNum == null) {
        break missingId;
      }

      id = R.id.tvNumOfWinners;
      TextView tvNumOfWinners = ViewBindings.findChildViewById(rootView, id);
      if (tvNumOfWinners == null) {
        break missingId;
      }

      id = R.id.tvPlatformFee;
      TextView tvPlatformFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformFee == null) {
        break missingId;
      }

      id = R.id.tvTotalValue;
      TextView tvTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValue == null) {
        break missingId;
      }

      id = R.id.tvWalletAddress;
      TextView tvWalletAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAddress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root is another class throws
      // ClassCastException here, after all nineteen lookups have passed.
      return new LayoutDialogRedPacketConfirmSentBinding((LinearLayout) rootView, confirmTips,
          ivChain, ivExpandMore, ivFeeSymbol, layoutAddAsset, layoutAssetNotEnough,
          layoutExpandMore, layoutPayFeeWith, send, tvAssetNotEnoughTips, tvChain, tvCoinTotalNum,
          tvEstGasFee, tvEstGasFeeValue, tvFeeNum, tvNumOfWinners, tvPlatformFee, tvTotalValue,
          tvWalletAddress);
    }
    // Reached only through a break, with id still holding the failing id. For example, if only
    // tvFeeNum is absent, id is R.id.tvFeeNum, and its resource name ends the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
