/*
 * Binds the square banner layout: a Banner from the youth banner library and the app's
 * CastImagePagerIndicatorView, inside a ConstraintLayout root. Either inflate overload inflates
 * R.layout.layout_pulse_square_banner and hands the new root to bind. bind looks up the indicator
 * first and then the banner, and throws a NullPointerException naming the first id it cannot find.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastImagePagerIndicatorView;
import com.youth.banner.Banner;

public final class LayoutPulseSquareBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CastImagePagerIndicatorView bannerIndicator;

  @NonNull
  public final Banner bannerView;

  private LayoutPulseSquareBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CastImagePagerIndicatorView bannerIndicator, @NonNull Banner bannerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPulseSquareBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPulseSquareBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root, which it casts to ConstraintLayout.
    // The parent is still passed so the inflater can build layout params, and attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_pulse_square_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPulseSquareBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id in the XML is banner_indicator while the field is bannerIndicator. The banner
      // itself uses the id bannerView.
      id = R.id.banner_indicator;
      CastImagePagerIndicatorView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching getRoot's return
      // type.
      return new LayoutPulseSquareBannerBinding((ConstraintLayout) rootView, bannerIndicator,
          bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
