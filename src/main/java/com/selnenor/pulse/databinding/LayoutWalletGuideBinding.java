/*
 * Binds the views of R.layout.layout_wallet_guide to typed fields. Both inflate overloads create
 * the layout detached, add it to a parent if asked, and pass the layout's root to bind. bind looks
 * up six required children by id and builds the binding only when every one is found. Otherwise it
 * throws a NullPointerException that names the first missing id. Callers then read the public
 * fields and getRoot; the fields are final and set once.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.view.WalletImagePagerIndicatorView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBindings;

public final class LayoutWalletGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final WalletImagePagerIndicatorView bannerIndicator;

  @NonNull
  public final View dropBar;

  @NonNull
  public final Banner guideBannerView;

  @NonNull
  public final TextView nextOne;

  @NonNull
  public final TextView nextTwo;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private LayoutWalletGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull WalletImagePagerIndicatorView bannerIndicator, @NonNull View dropBar,
      @NonNull Banner guideBannerView, @NonNull TextView nextOne, @NonNull TextView nextTwo) {
    this.rootView = rootView;
    this.back = back;
    this.bannerIndicator = bannerIndicator;
    this.dropBar = dropBar;
    this.guideBannerView = guideBannerView;
    this.nextOne = nextOne;
    this.nextTwo = nextTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWalletGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent,
    // and bind always searches that root. parent only supplies layout params here. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_wallet_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWalletGuideBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup under way, so after a break out of the labelled block
    // the failure path knows which view was missing.
    int id;
    missingId: {
      id = com.selnenor.pulse.R.id.back;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null if rootView is not a ViewGroup. The result takes the declared type, so a
      // view of another class with this id throws ClassCastException.
      TextView back = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.back);
      if (back == null) {
        break missingId;
      }

      id = com.selnenor.pulse.R.id.banner_indicator;
      WalletImagePagerIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.banner_indicator);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = com.selnenor.pulse.R.id.drop_bar;
      View dropBar = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.drop_bar);
      if (dropBar == null) {
        break missingId;
      }

      id = com.selnenor.pulse.R.id.guideBannerView;
      Banner guideBannerView = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.guideBannerView);
      if (guideBannerView == null) {
        break missingId;
      }

      id = com.selnenor.pulse.R.id.next_one;
      TextView nextOne = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.next_one);
      if (nextOne == null) {
        break missingId;
      }

      id = com.selnenor.pulse.R.id.next_two;
      TextView nextTwo = ViewBindings.findChildViewById(rootView, com.selnenor.pulse.R.id.next_two);
      if (nextTwo == null) {
        break missingId;
      }

      // All six views were found. The root is cast to LinearLayout, so a root of any other type
      // throws ClassCastException here.
      return new LayoutWalletGuideBinding((LinearLayout) rootView, back, bannerIndicator, dropBar,
          guideBannerView, nextOne, nextTwo);
    }
    // Reached only by break. getResourceName gives package:type/name, so a missing next_two yields
    // a message ending in com.selnenor.pulse:id/next_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
