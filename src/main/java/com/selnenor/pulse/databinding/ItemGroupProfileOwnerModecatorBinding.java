/*
 * Exposes the typed views of the item_group_profile_owner_modecator layout: a circle avatar, a
 * flexbox holding the name and role texts, and an image view. Its static bind and inflate
 * overloads all end in the base class's bind or inflateInternal with this layout's id. Overloads
 * without a component argument look up the default binding component first.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemGroupProfileOwnerModecatorBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarIv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FlexboxLayout layoutNameAndTag;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final ImageView tvXLogo;

  /**
   * Fields are final and assigned here once; the subclass passes in views found in the inflated
   * tree.
   */
  public ItemGroupProfileOwnerModecatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarIv, ConstraintLayout container,
      FlexboxLayout layoutNameAndTag, TextView nickNameTv, TextView tvRole, ImageView tvXLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.container = container;
    this.layoutNameAndTag = layoutNameAndTag;
    this.nickNameTv = nickNameTv;
    this.tvRole = tvRole;
    this.tvXLogo = tvXLogo;
  }

  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding bind(@NonNull View root) {
    // Delegates with the default component. The root must already be inflated from this layout.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding bind(@NonNull View root,
      @Nullable Object component) {
    return (ItemGroupProfileOwnerModecatorBinding)bind(component, root, R.layout.item_group_profile_owner_modecator);
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the base class creates while inflating this layout into root; the view
    // is attached only if attachToRoot is true.
    return inflateInternal(inflater, R.layout.item_group_profile_owner_modecator, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGroupProfileOwnerModecatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must add the root to a container later.
    return inflateInternal(inflater, R.layout.item_group_profile_owner_modecator, null, false, component);
  }
}
