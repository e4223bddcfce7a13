/*
 * Declares the data-binding base for R.layout.layout_wallet_guide_view: nine non-null view
 * references set once by the constructor, plus static factories. The non-deprecated inflate and
 * bind overloads fetch the default component and forward to the deprecated overloads. Those pass
 * the layout id to ViewDataBinding's inflateInternal or bind, which return the binding instance
 * for that layout. The class is abstract, so callers obtain instances through these factories.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

public abstract class LayoutWalletGuideViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView guidePicFive;

  @NonNull
  public final ImageView guidePicFour;

  @NonNull
  public final ConstraintLayout guidePicFourCl;

  @NonNull
  public final ImageView guidePicOne;

  @NonNull
  public final ImageView guidePicSix;

  @NonNull
  public final ImageView guidePicThree;

  @NonNull
  public final ImageView guidePicTwo;

  @NonNull
  public final ConstraintLayout guidePicTwoCl;

  @NonNull
  public final ConstraintLayout guideView;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable local fields it tracks.
   * The view arguments are stored as given, in this parameter order.
   */
  public LayoutWalletGuideViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView guidePicFive, ImageView guidePicFour, ConstraintLayout guidePicFourCl,
      ImageView guidePicOne, ImageView guidePicSix, ImageView guidePicThree,
      ImageView guidePicTwo, ConstraintLayout guidePicTwoCl, ConstraintLayout guideView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePicFive = guidePicFive;
    this.guidePicFour = guidePicFour;
    this.guidePicFourCl = guidePicFourCl;
    this.guidePicOne = guidePicOne;
    this.guidePicSix = guidePicSix;
    this.guidePicThree = guidePicThree;
    this.guidePicTwo = guidePicTwo;
    this.guidePicTwoCl = guidePicTwoCl;
    this.guideView = guideView;
  }

  @NonNull
  public static LayoutWalletGuideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Each non-deprecated entry point calls DataBindingUtil.getDefaultComponent() first and then delegates with
    // it. The deprecated overloads do not make that call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutWalletGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWalletGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what selects this layout's binding; the type argument fixes the
    // return type.
    return ViewDataBinding.<LayoutWalletGuideViewBinding>inflateInternal(inflater, R.layout.layout_wallet_guide_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutWalletGuideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and attachToRoot false, so the root comes back
    // detached for the caller to add.
    return ViewDataBinding.<LayoutWalletGuideViewBinding>inflateInternal(inflater, R.layout.layout_wallet_guide_view, null, false, component);
  }

  public static LayoutWalletGuideViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutWalletGuideViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, so the result is cast
    // down. The layout id tells it which binding to build for view.
    return (LayoutWalletGuideViewBinding)bind(component, view, R.layout.layout_wallet_guide_view);
  }
}
