/*
 * Binds R.layout.layout_web3_pulse_wallets_new to fourteen typed fields plus its RelativeLayout
 * root. inflate creates the layout detached, attaches it to parent when asked, and then calls
 * bind. bind looks up each required view by id in a fixed order and constructs the binding only
 * after all fourteen are found. A missing view ends the lookup with a NullPointerException that
 * names its resource, so a caller never gets a partly filled binding. The fields are final and
 * reflect the view tree at bind time.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.view.PulseAAWalletUserInfoView;
import com.selnenor.pulse.ui.social.wallet.view.SwapPendingOrdersTipsView;
import com.calnotro.common.widget.viewpages.SuperViewPager;

import androidx.viewbinding.ViewBindings;

public final class LayoutWeb3PulseWalletsNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout, so that is the only root type
   * accepted.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  /**
   * Here container is a NestedScrollView found among the children, unlike
   * LayoutWalletTrendingTokensBinding, where container is the root.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView holdNft;

  @NonNull
  public final TextView holdToken;

  @NonNull
  public final FrameLayout layoutCategory;

  /**
   * The lookup result is assigned as SwapPendingOrdersTipsView, so a view of another class with id
   * layoutTips throws ClassCastException in bind.
   */
  @NonNull
  public final SwapPendingOrdersTipsView layoutTips;

  /**
   * Shares the id R.id.recycler with LayoutWalletTrendingTokensBinding.recycler; each binding
   * searches only under its own root.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CollapsingToolbarLayout titleLayout;

  /**
   * These three fields use the same ids as in LayoutWalletTrendingTokensBinding. Here they are
   * found anywhere beneath this root's children.
   */
  @NonNull
  public final TextView trendingTokensSubTitle;

  @NonNull
  public final ImageView trendingTokensTips;

  @NonNull
  public final TextView trendingTokensTitle;

  @NonNull
  public final SuperViewPager walletViewpager;

  @NonNull
  public final PulseAAWalletUserInfoView web3UerInfo;

  /**
   * Private; bind is the only caller and passes views it has already null-checked, in this
   * parameter order.
   */
  private LayoutWeb3PulseWalletsNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull NestedScrollView container,
      @NonNull FrameLayout contentContainer, @NonNull TextView holdNft, @NonNull TextView holdToken,
      @NonNull FrameLayout layoutCategory, @NonNull SwapPendingOrdersTipsView layoutTips,
      @NonNull RecyclerView recycler, @NonNull CollapsingToolbarLayout titleLayout,
      @NonNull TextView trendingTokensSubTitle, @NonNull ImageView trendingTokensTips,
      @NonNull TextView trendingTokensTitle, @NonNull SuperViewPager walletViewpager,
      @NonNull PulseAAWalletUserInfoView web3UerInfo) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.container = container;
    this.contentContainer = contentContainer;
    this.holdNft = holdNft;
    this.holdToken = holdToken;
    this.layoutCategory = layoutCategory;
    this.layoutTips = layoutTips;
    this.recycler = recycler;
    this.titleLayout = titleLayout;
    this.trendingTokensSubTitle = trendingTokensSubTitle;
    this.trendingTokensTips = trendingTokensTips;
    this.trendingTokensTitle = trendingTokensTitle;
    this.walletViewpager = walletViewpager;
    this.web3UerInfo = web3UerInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeb3PulseWalletsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeb3PulseWalletsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // Attaching is done below, and bind always receives that root.
    View root = inflater.inflate(R.layout.layout_web3_pulse_wallets_new, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeb3PulseWalletsNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup under way; the failure path reads it after break.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById scans rootView's children in order and returns the first match, so if an
      // id is duplicated the earlier child wins. It returns null if rootView is not a ViewGroup.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.contentContainer);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.hold_nft;
      TextView holdNft = ViewBindings.findChildViewById(rootView, R.id.hold_nft);
      if (holdNft == null) {
        break missingId;
      }

      id = R.id.hold_token;
      TextView holdToken = ViewBindings.findChildViewById(rootView, R.id.hold_token);
      if (holdToken == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      FrameLayout layoutCategory = ViewBindings.findChildViewById(rootView, R.id.layoutCategory);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layoutTips;
      SwapPendingOrdersTipsView layoutTips = ViewBindings.findChildViewById(rootView, R.id.layoutTips);
      if (layoutTips == null) {
        break missingId;
      }

      // Lookups follow the field order, and only the first missing view is reported. If both
      // recycler and wallet_viewpager are absent, the error names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_layout;
      CollapsingToolbarLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.trending_tokens_sub_title;
      TextView trendingTokensSubTitle = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_sub_title);
      if (trendingTokensSubTitle == null) {
        break missingId;
      }

      id = R.id.trending_tokens_tips;
      ImageView trendingTokensTips = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_tips);
      if (trendingTokensTips == null) {
        break missingId;
      }

      id = R.id.trending_tokens_title;
      TextView trendingTokensTitle = ViewBindings.findChildViewById(rootView, R.id.trending_tokens_title);
      if (trendingTokensTitle == null) {
        break missingId;
      }

      id = R.id.wallet_viewpager;
      SuperViewPager walletViewpager = ViewBindings.findChildViewById(rootView, R.id.wallet_viewpager);
      if (walletViewpager == null) {
        break missingId;
      }

      // Last check; passing it means all fourteen views are non-null.
      id = R.id.web3_uer_info;
      PulseAAWalletUserInfoView web3UerInfo = ViewBindings.findChildViewById(rootView, R.id.web3_uer_info);
      if (web3UerInfo == null) {
        break missingId;
      }

      // The RelativeLayout cast comes only after every lookup. A root of another type with all ids
      // present throws ClassCastException here rather than the NullPointerException below.
      return new LayoutWeb3PulseWalletsNewBinding((RelativeLayout) rootView, appbarLayout, container,
          contentContainer, holdNft, holdToken, layoutCategory, layoutTips, recycler, titleLayout,
          trendingTokensSubTitle, trendingTokensTips, trendingTokensTitle, walletViewpager,
          web3UerInfo);
    }
    // getResourceName yields package:type/name, such as com.selnenor.pulse:id/layoutTips. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
