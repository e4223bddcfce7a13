/*
 * Gives typed access to the views of the dialog_claim_red_packet_confirm layout, whose root is a
 * LinearLayout. Each inflate overload builds the view tree and hands it to bind. bind looks up
 * sixteen child views by id in a fixed order and, once all are found, passes them with the root to
 * the private constructor. Any missing view stops the lookup and becomes a NullPointerException,
 * so a returned binding holds every field non-null. The fields are final and set once, so a
 * binding stays tied to the one view tree it was built from.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class DialogClaimRedPacketConfirmBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, kept as its concrete LinearLayout type so getRoot needs no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final CircleImageView ivFeeSymbol;

  @NonNull
  public final LinearLayout layoutAddAsset;

  @NonNull
  public final LinearLayout layoutAssetNotEnough;

  @NonNull
  public final LinearLayout layoutPayFee;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAssetNotEnoughTips;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvChain;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as AppCompatTextView rather than TextView. The view under R.id.tvDiscount must be of
   * that class, or bind fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final TextView tvFeeNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvWarnTips;

  /**
   * Stores the views exactly as bind found them and does no lookup or checking of its own, so
   * every argument is assumed non-null.
   */
  private DialogClaimRedPacketConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivChain, @NonNull CircleImageView ivFeeSymbol,
      @NonNull LinearLayout layoutAddAsset, @NonNull LinearLayout layoutAssetNotEnough,
      @NonNull LinearLayout layoutPayFee, @NonNull TextView tvAddress,
      @NonNull TextView tvAssetNotEnoughTips, @NonNull TextView tvCancel, @NonNull TextView tvChain,
      @NonNull TextView tvConfirm, @NonNull AppCompatTextView tvDiscount, @NonNull TextView tvFeeNum,
      @NonNull TextView tvNum, @NonNull TextView tvSymbol, @NonNull TextView tvValue,
      @NonNull TextView tvWarnTips) {
    this.rootView = rootView;
    this.ivChain = ivChain;
    this.ivFeeSymbol = ivFeeSymbol;
    this.layoutAddAsset = layoutAddAsset;
    this.layoutAssetNotEnough = layoutAssetNotEnough;
    this.layoutPayFee = layoutPayFee;
    this.tvAddress = tvAddress;
    this.tvAssetNotEnoughTips = tvAssetNotEnoughTips;
    this.tvCancel = tvCancel;
    this.tvChain = tvChain;
    this.tvConfirm = tvConfirm;
    this.tvDiscount = tvDiscount;
    this.tvFeeNum = tvFeeNum;
    this.tvNum = tvNum;
    this.tvSymbol = tvSymbol;
    this.tvValue = tvValue;
    this.tvWarnTips = tvWarnTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against a container and
   * the root is not attached; the caller must place it.
   */
  @NonNull
  public static DialogClaimRedPacketConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClaimRedPacketConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent only supplies layout params
    // here, and the call returns the inflated root itself rather than the parent, which the
    // LinearLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.dialog_claim_red_packet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true, parent must be non-null. The root is added before bind runs, so
    // if the layout lacks an expected id, the exception comes after the root is already in parent.
    return bind(root);
  }

  /**
   * Can be called on any view tree built from this layout, not only one from inflate. rootView
   * must be a LinearLayout, or the cast at the end throws ClassCastException after all lookups
   * pass.
   */
  @NonNull
  public static DialogClaimRedPacketConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both ivChain and tvWarnTips are absent, only ivChain
      // is reported, and restoring it exposes tvWarnTips on the next run.
      id = R.id.ivChain;
      // findChildViewById returns null when nothing below rootView has the id. Its result is cast
      // to the local's type, so a view of another class under this id throws ClassCastException.
      CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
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

      id = R.id.layoutPayFee;
      LinearLayout layoutPayFee = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayFee == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAssetNotEnoughTips;
      TextView tvAssetNotEnoughTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetNotEnoughTips == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvChain;
      TextView tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvFeeNum;
      TextView tvFeeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeNum == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWarnTips;
      TextView tvWarnTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnTips == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. Arguments must follow the constructor's
      // parameter order; ten of them are TextViews, so a swap among those would still compile.
      return new DialogClaimRedPacketConfirmBinding((LinearLayout) rootView, ivChain, ivFeeSymbol,
          layoutAddAsset, layoutAssetNotEnough, layoutPayFee, tvAddress, tvAssetNotEnoughTips,
          tvCancel, tvChain, tvConfirm, tvDiscount, tvFeeNum, tvNum, tvSymbol, tvValue,
          tvWarnTips);
    }
    // Reports the view by its full resource name, such as "com.selnenor.pulse:id/tvChain", rather
    // than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
