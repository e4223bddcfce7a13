/*
 * Holds typed references to the views of the send-amount layout so callers can reach them without
 * doing their own ID lookups. inflate places the layout's views into a parent supplied by the
 * caller and then hands that parent to bind. bind looks up each of the twenty child views by ID
 * and passes them, with the root, to the private constructor. bind can also be called on its own
 * for any view that already contains these children. All fields are final, so the object reflects
 * the view tree as it was at bind time and never looks views up again.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;
import com.selnenor.pulse.ui.wallet.valreria.view.ChooseValreRiaTokenView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutSendTokenAmountTransferBinding implements ViewBinding {
  /**
   * Typed as plain View because inflate stores the caller's parent here rather than a view
   * inflated from the layout, so no class is assumed for the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivSymbol;

  @NonNull
  public final LinearLayout layoutAddAsset;

  @NonNull
  public final LinearLayout layoutAssetNotEnough;

  @NonNull
  public final ChooseValreRiaTokenView layoutChoosePayToken;

  @NonNull
  public final LinearLayout layoutGasFeeAddAsset;

  @NonNull
  public final LinearLayout layoutGasFeeNotEnough;

  @NonNull
  public final RelativeLayout layoutSymbol;

  @NonNull
  public final LinearLayout layoutTips;

  @NonNull
  public final LinearLayout layoutToken;

  @NonNull
  public final AppCompatImageView refreshRateIv;

  @NonNull
  public final TradeEditText sendEt;

  @NonNull
  public final TextView tvAssetNotEnoughTips;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvGasFeeNotEnoughTips;

  @NonNull
  public final TextView tvGasFeeTips;

  @NonNull
  public final TextView tvInputTips;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private LayoutSendTokenAmountTransferBinding(@NonNull View rootView, @NonNull CircleImageView ivChain,
      @NonNull CircleImageView ivSymbol, @NonNull LinearLayout layoutAddAsset,
      @NonNull LinearLayout layoutAssetNotEnough,
      @NonNull ChooseValreRiaTokenView layoutChoosePayToken,
      @NonNull LinearLayout layoutGasFeeAddAsset,
      @NonNull LinearLayout layoutGasFeeNotEnough, @NonNull RelativeLayout layoutSymbol,
      @NonNull LinearLayout layoutTips, @NonNull LinearLayout layoutToken,
      @NonNull AppCompatImageView refreshRateIv, @NonNull TradeEditText sendEt,
      @NonNull TextView tvAssetNotEnoughTips, @NonNull TextView tvAvailable,
      @NonNull TextView tvGasFeeNotEnoughTips, @NonNull TextView tvGasFeeTips,
      @NonNull TextView tvInputTips, @NonNull TextView tvMax, @NonNull TextView tvSymbolName,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivSymbol = ivSymbol;
    this.layoutAddAsset = layoutAddAsset;
    this.layoutAssetNotEnough = layoutAssetNotEnough;
    this.layoutChoosePayToken = layoutChoosePayToken;
    this.layoutGasFeeAddAsset = layoutGasFeeAddAsset;
    this.layoutGasFeeNotEnough = layoutGasFeeNotEnough;
    this.layoutSymbol = layoutSymbol;
    this.layoutTips = layoutTips;
    this.layoutToken = layoutToken;
    this.refreshRateIv = refreshRateIv;
    this.sendEt = sendEt;
    this.tvAssetNotEnoughTips = tvAssetNotEnoughTips;
    this.tvAvailable = tvAvailable;
    this.tvGasFeeNotEnoughTips = tvGasFeeNotEnoughTips;
    this.tvGasFeeTips = tvGasFeeTips;
    this.tvInputTips = tvInputTips;
    this.tvMax = tvMax;
    this.tvSymbolName = tvSymbolName;
    this.tvValue = tvValue;
  }

  /**
   * Returns the parent given to inflate, or the view given to bind, and not a child inflated from
   * the layout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendTokenAmountTransferBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent before anything is inflated, with an exception whose message names the
    // argument, even though the parameter is marked non-null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the root is non-null, the two-argument inflate attaches the inflated views to
    // parent. After this call the children that bind searches for sit under parent, so the
    // returned view is not needed.
    inflater.inflate(R.layout.layout_send_token_amount_transfer, parent);
    // Binds against parent itself, which is why rootView ends up holding the caller's container.
    return bind(parent);
  }

  @NonNull
  public static LayoutSendTokenAmountTransferBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds exactly the ID of the view that was not
    // found.
    int id;
    // Leaving this labelled block by break is the only way to reach the throw below; the success
    // path returns from inside the block.
    missingId: {
      id = R.id.ivChain;
      // findChildViewById returns null when no view under rootView has this ID. The declared type
      // is enforced only by a cast, so a view with the right ID but the wrong class throws
      // ClassCastException rather than failing this null check.
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      // Every lookup follows the same pattern in a fixed order. When several views are absent,
      // only the first one in this order is reported, so reordering the lookups changes which name
      // appears in the message.
      id = R.id.ivSymbol;
      CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ivSymbol == null) {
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

      id = R.id.layoutChoosePayToken;
      ChooseValreRiaTokenView layoutChoosePayToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutChoosePayToken == null) {
        break missingId;
      }

      id = R.id.layoutGasFeeAddAsset;
      LinearLayout layoutGasFeeAddAsset = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasFeeAddAsset == null) {
        break missingId;
      }

      id = R.id.layoutGasFeeNotEnough;
      LinearLayout layoutGasFeeNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (layoutGasFeeNotEnough == null) {
        break missingId;
      }

      id = R.id.layoutSymbol;
      RelativeLayout layoutSymbol = ViewBindings.findChildViewById(rootView, id);
      if (layoutSymbol == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      LinearLayout layoutTips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTips == null) {
        break missingId;
      }

      id = R.id.layoutToken;
      LinearLayout layoutToken = ViewBindings.findChildViewById(rootView, id);
      if (layoutToken == null) {
        break missingId;
      }

      id = R.id.refreshRateIv;
      AppCompatImageView refreshRateIv = ViewBindings.findChildViewById(rootView, id);
      if (refreshRateIv == null) {
        break missingId;
      }

      id = R.id.sendEt;
      // sendEt must be the TradeEditText class; a plain edit text with this ID would fail on the
      // cast, not on the null check.
      TradeEditText sendEt = ViewBindings.findChildViewById(rootView, id);
      if (sendEt == null) {
        break missingId;
      }

      id = R.id.tvAssetNotEnoughTips;
      TextView tvAssetNotEnoughTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetNotEnoughTips == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvGasFeeNotEnoughTips;
      TextView tvGasFeeNotEnoughTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeNotEnoughTips == null) {
        break missingId;
      }

      id = R.id.tvGasFeeTips;
      TextView tvGasFeeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGasFeeTips == null) {
        break missingId;
      }

      id = R.id.tvInputTips;
      TextView tvInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvInputTips == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so each constructor argument is non-null.
      return new LayoutSendTokenAmountTransferBinding(rootView, ivChain, ivSymbol, layoutAddAsset,
          layoutAssetNotEnough, layoutChoosePayToken, layoutGasFeeAddAsset, layoutGasFeeNotEnough,
          layoutSymbol, layoutTips, layoutToken, refreshRateIv, sendEt, tvAssetNotEnoughTips,
          tvAvailable, tvGasFeeNotEnoughTips, tvGasFeeTips, tvInputTips, tvMax, tvSymbolName,
          tvValue);
    }
    // getResourceName turns the numeric ID into its full resource name. For example, if tvMax is
    // the first view not found, the text is of the form package:id/tvMax, so the message names the
    // view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned when any required view is absent; the failure surfaces as a
    // NullPointerException whose message is a fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
