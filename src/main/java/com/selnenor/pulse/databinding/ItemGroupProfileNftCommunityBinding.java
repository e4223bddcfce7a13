/*
 * Declares the typed view fields of the item_group_profile_nft_community layout and the static
 * entry points that produce them. Each bind and inflate overload funnels into the base class's
 * bind or inflateInternal with this layout's resource id, and fills in the default binding
 * component when none is passed. The concrete subclass supplies the views through the constructor,
 * so each field is set once and never reassigned.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

public abstract class ItemGroupProfileNftCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView ownerAvatar;

  @NonNull
  public final LinearLayout ownerLl;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView title;

  /**
   * Called by the subclass with views already looked up from the layout. The local field count
   * goes to the base class, which sizes its observed-field tracking from it.
   */
  public ItemGroupProfileNftCommunityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, ConstraintLayout container,
      CircleImageView ownerAvatar, LinearLayout ownerLl, TextView ownerName, TextView subTitle,
      TextView subTitle2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.container = container;
    this.ownerAvatar = ownerAvatar;
    this.ownerLl = ownerLl;
    this.ownerName = ownerName;
    this.subTitle = subTitle;
    this.subTitle2 = subTitle2;
    this.title = title;
  }

  @NonNull
  public static ItemGroupProfileNftCommunityBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupProfileNftCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileNftCommunityBinding bind(@NonNull View root,
      @Nullable Object component) {
    // Passes the layout id so the base class builds the binding for this layout around an already
    // inflated root.
    return (ItemGroupProfileNftCommunityBinding)bind(component, root, R.layout.item_group_profile_nft_community);
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileNftCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters, as with
    // LayoutInflater.inflate.
    return inflateInternal(inflater, R.layout.item_group_profile_nft_community, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupProfileNftCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileNftCommunityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the returned root carries no container layout
    // parameters until it is added to one.
    return inflateInternal(inflater, R.layout.item_group_profile_nft_community, null, false, component);
  }
}
