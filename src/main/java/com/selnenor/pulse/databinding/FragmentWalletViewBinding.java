/*
 * Gives typed access to the twenty views of the fragment_wallet_view layout and the ways to create
 * such a binding. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and each bind overload ends in ViewDataBinding.bind. The shorter forms fill in the default
 * binding component and, for the one-argument inflate, a null parent. The fields are set once, by
 * the constructor, which FragmentWalletViewBindingImpl calls with views it has found in the
 * inflated tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.page.PulseWalletPage;
import com.selnenor.pulse.ui.social.wallet.view.SwappingStatusView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

public abstract class FragmentWalletViewBinding extends ViewDataBinding {
  @NonNull
  public final UserAvatarView avatarLayout;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ImageView followDot;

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

  @NonNull
  public final ImageView networkChoose;

  @NonNull
  public final PulseWalletPage pageWalletView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SwappingStatusView swapStateLayout;

  @NonNull
  public final LinearLayout totalPulseLayout;

  @NonNull
  public final TextView totalPulseTv;

  /**
   * Takes the views in alphabetical order of field name rather than layout order; callers must
   * pass each view in its matching position, since several parameters share a type and a swapped
   * pair would still compile.
   */
  public FragmentWalletViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserAvatarView avatarLayout, TextView btnConfirm, TextView emptyTv, LinearLayout emptyView,
      ImageView followDot, ImageView guidePicFive, ImageView guidePicFour,
      ConstraintLayout guidePicFourCl, ImageView guidePicOne, ImageView guidePicSix,
      ImageView guidePicThree, ImageView guidePicTwo, ConstraintLayout guidePicTwoCl,
      ConstraintLayout guideView, ImageView networkChoose, PulseWalletPage pageWalletView,
      ImageView searchIcon, SwappingStatusView swapStateLayout, LinearLayout totalPulseLayout,
      TextView totalPulseTv) {
    // _localFieldCount tells the base class how many observable fields to track;
    // FragmentWalletViewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarLayout = avatarLayout;
    this.btnConfirm = btnConfirm;
    this.emptyTv = emptyTv;
    this.emptyView = emptyView;
    this.followDot = followDot;
    this.guidePicFive = guidePicFive;
    this.guidePicFour = guidePicFour;
    this.guidePicFourCl = guidePicFourCl;
    this.guidePicOne = guidePicOne;
    this.guidePicSix = guidePicSix;
    this.guidePicThree = guidePicThree;
    this.guidePicTwo = guidePicTwo;
    this.guidePicTwoCl = guidePicTwoCl;
    this.guideView = guideView;
    this.networkChoose = networkChoose;
    this.pageWalletView = pageWalletView;
    this.searchIcon = searchIcon;
    this.swapStateLayout = swapStateLayout;
    this.totalPulseLayout = totalPulseLayout;
    this.totalPulseTv = totalPulseTv;
  }

  @NonNull
  public static FragmentWalletViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the deprecated Object overload: the view is not attached
    // to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_wallet_view into root when attachToRoot is true; component may be null and
    // is handed to the new binding.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWalletViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the returned root
    // view has no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet_view, null, false, component);
  }

  public static FragmentWalletViewBinding bind(@NonNull View view) {
    // Resolves to the deprecated (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, so view should be the root of an inflated
    // fragment_wallet_view.
    return (FragmentWalletViewBinding)bind(component, view, R.layout.fragment_wallet_view);
  }
}
