/*
 * Declares the data-binding type for the mint NFT card share screen: three non-null view fields
 * plus static inflate and bind entry points. The non-deprecated overloads fetch DataBindingUtil's
 * default component and pass it to the deprecated ones. Those delegate to ViewDataBinding's
 * inflateInternal or bind with the R.layout.activity_share_mint_nft_card_pic id. Because the class
 * is abstract, any instance returned is a concrete subclass such as
 * ActivityShareMintNftCardPicBindingImpl.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView;
import com.calnotro.common.widget.imageview.RoundedImageView;

public abstract class ActivityShareMintNftCardPicBinding extends ViewDataBinding {
  @NonNull
  public final RpBottomSheetView layoutShare;

  @NonNull
  public final RoundedImageView mintNftCard;

  @NonNull
  public final RecyclerView rvSharePic;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks; the three views
   * are stored as given.
   */
  public ActivityShareMintNftCardPicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RpBottomSheetView layoutShare, RoundedImageView mintNftCard,
      RecyclerView rvSharePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutShare = layoutShare;
    this.mintNftCard = mintNftCard;
    this.rvSharePic = rvSharePic;
  }

  // The default component is looked up and passed on.
  @NonNull
  public static ActivityShareMintNftCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareMintNftCardPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without parent layout parameters and left
    // unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareMintNftCardPicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads accept an explicit binding component. The non-deprecated ones pass the
   * default component.
   */
  @Deprecated
  @NonNull
  public static ActivityShareMintNftCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for its id, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityShareMintNftCardPicBinding>inflateInternal(inflater, R.layout.activity_share_mint_nft_card_pic, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShareMintNftCardPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityShareMintNftCardPicBinding>inflateInternal(inflater, R.layout.activity_share_mint_nft_card_pic, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShareMintNftCardPicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for the given layout id around view and returns it as a
    // ViewDataBinding, hence the cast.
    return (ActivityShareMintNftCardPicBinding)bind(component, view, R.layout.activity_share_mint_nft_card_pic);
  }
}
