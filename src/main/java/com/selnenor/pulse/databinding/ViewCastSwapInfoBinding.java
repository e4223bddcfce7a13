/*
 * Binds the eighteen views of R.layout.view_cast_swap_info, a mix of AppCompatTextViews,
 * CircleImageViews, one plain ImageView, one LinearLayout and TextViews. inflate places the layout
 * inside a required parent and binds from that parent, so the parent is the binding's root. bind
 * checks each id in a fixed order and stops at the first one not found, throwing
 * NullPointerException with its resource name. Only when all eighteen are present does it build
 * the binding through the positional private constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class ViewCastSwapInfoBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind, not a view declared in the
   * layout file.
   */
  private final View rootView;

  public final AppCompatTextView fromCoinValueTv;

  public final AppCompatTextView fromFiatValueTv;

  /**
   * CircleImageView comes from the de.hdodenhof circleimageview library; the layout's views with
   * the four CircleImageView ids must be of that class or bind throws ClassCastException.
   */
  public final CircleImageView ivSwapChainFrom;

  public final CircleImageView ivSwapChainTo;

  public final CircleImageView ivSwapFrom;

  public final ImageView ivSwapMiddle;

  public final CircleImageView ivSwapTo;

  public final LinearLayout titleLayout;

  public final AppCompatTextView toCoinValueTv;

  public final AppCompatTextView toFiatValueTv;

  public final TextView tvAddress;

  public final TextView tvAddressBottom;

  public final TextView tvFromLabel;

  public final TextView tvFromTokenSymbol;

  public final TextView tvSeeDetails;

  public final TextView tvTitle;

  public final TextView tvToLabel;

  public final TextView tvToTokenSymbol;

  /**
   * Eighteen positional view arguments, many of the same type: swapping tvAddress and
   * tvAddressBottom, or fromCoinValueTv and toCoinValueTv, would compile but wire each field to
   * the other view, so edits must keep parameter and assignment order matched.
   */
  private ViewCastSwapInfoBinding(View rootView,
      AppCompatTextView fromCoinValueTv, AppCompatTextView fromFiatValueTv,
      CircleImageView ivSwapChainFrom, CircleImageView ivSwapChainTo,
      CircleImageView ivSwapFrom, ImageView ivSwapMiddle,
      CircleImageView ivSwapTo, LinearLayout titleLayout,
      AppCompatTextView toCoinValueTv, AppCompatTextView toFiatValueTv,
      TextView tvAddress, TextView tvAddressBottom, TextView tvFromLabel,
      TextView tvFromTokenSymbol, TextView tvSeeDetails,
      TextView tvTitle, TextView tvToLabel, TextView tvToTokenSymbol) {
    this.rootView = rootView;
    this.fromCoinValueTv = fromCoinValueTv;
    this.fromFiatValueTv = fromFiatValueTv;
    this.ivSwapChainFrom = ivSwapChainFrom;
    this.ivSwapChainTo = ivSwapChainTo;
    this.ivSwapFrom = ivSwapFrom;
    this.ivSwapMiddle = ivSwapMiddle;
    this.ivSwapTo = ivSwapTo;
    this.titleLayout = titleLayout;
    this.toCoinValueTv = toCoinValueTv;
    this.toFiatValueTv = toFiatValueTv;
    this.tvAddress = tvAddress;
    this.tvAddressBottom = tvAddressBottom;
    this.tvFromLabel = tvFromLabel;
    this.tvFromTokenSymbol = tvFromTokenSymbol;
    this.tvSeeDetails = tvSeeDetails;
    this.tvTitle = tvTitle;
    this.tvToLabel = tvToLabel;
    this.tvToTokenSymbol = tvToTokenSymbol;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewCastSwapInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent right away; bind below then searches parent, not the
    // returned view.
    inflater.inflate(R.layout.view_cast_swap_info, parent);
    return bind(parent);
  }

  public static ViewCastSwapInfoBinding bind(View rootView) {
    // Leaves the block with id holding the first required view that is missing.
    int id;
    // Ids are checked in field-name order, and only the first gap is reported: if tvAddress and
    // tvTitle are both missing, the message names tvAddress because it is checked earlier.
    missingId: {
      id = R.id.fromCoinValueTv;
      AppCompatTextView fromCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromCoinValueTv == null) {
        break missingId;
      }

      id = R.id.fromFiatValueTv;
      AppCompatTextView fromFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (fromFiatValueTv == null) {
        break missingId;
      }

      id = R.id.ivSwapChainFrom;
      CircleImageView ivSwapChainFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapChainTo;
      CircleImageView ivSwapChainTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapChainTo == null) {
        break missingId;
      }

      id = R.id.ivSwapFrom;
      CircleImageView ivSwapFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapFrom == null) {
        break missingId;
      }

      id = R.id.ivSwapMiddle;
      // Declared as plain ImageView, so unlike the four CircleImageView lookups around it, any
      // ImageView subclass with this id is accepted.
      ImageView ivSwapMiddle = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapMiddle == null) {
        break missingId;
      }

      id = R.id.ivSwapTo;
      CircleImageView ivSwapTo = ViewBindings.findChildViewById(rootView, id);
      if (ivSwapTo == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // The view with this id must be a LinearLayout or a subclass; any other ViewGroup throws
      // ClassCastException here.
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toCoinValueTv;
      AppCompatTextView toCoinValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toCoinValueTv == null) {
        break missingId;
      }

      id = R.id.toFiatValueTv;
      AppCompatTextView toFiatValueTv = ViewBindings.findChildViewById(rootView, id);
      if (toFiatValueTv == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressBottom;
      TextView tvAddressBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressBottom == null) {
        break missingId;
      }

      id = R.id.tvFromLabel;
      TextView tvFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFromLabel == null) {
        break missingId;
      }

      id = R.id.tvFromTokenSymbol;
      TextView tvFromTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTokenSymbol == null) {
        break missingId;
      }

      id = R.id.tvSeeDetails;
      TextView tvSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetails == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvToLabel;
      TextView tvToLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvToLabel == null) {
        break missingId;
      }

      id = R.id.tvToTokenSymbol;
      TextView tvToTokenSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvToTokenSymbol == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which also matches the check order
      // above; adding a view means updating the field, the parameter list, the assignment, a
      // lookup block and this call together.
      return new ViewCastSwapInfoBinding(rootView, fromCoinValueTv, fromFiatValueTv,
          ivSwapChainFrom, ivSwapChainTo, ivSwapFrom, ivSwapMiddle, ivSwapTo, titleLayout,
          toCoinValueTv, toFiatValueTv, tvAddress, tvAddressBottom, tvFromLabel, tvFromTokenSymbol,
          tvSeeDetails, tvTitle, tvToLabel, tvToTokenSymbol);
    }
    // The id still holds the last value assigned before the break, so the message names the view
    // that failed, for example the ivSwapTo resource name when only ivSwapTo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
