/*
 * Exposes the seven views of the item_cast_vote_recently_featrue layout as final fields and offers
 * inflate and bind factories for it. The short factory forms add the default binding component and
 * delegate to deprecated overloads that take it explicitly, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. Fields are assigned
 * once, in the constructor, by ItemCastVoteRecentlyFeatrueBindingImpl.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.pulse.R;

public abstract class ItemCastVoteRecentlyFeatrueBinding extends ViewDataBinding {
  @NonNull
  public final TextView castContentBlock;

  @NonNull
  public final TextView castNum;

  @NonNull
  public final TextView castTime;

  /**
   * container is the layout's root view, which the subclass maps from slot 0.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RoundedImageView imageOne;

  @NonNull
  public final RoundedImageView imageThree;

  @NonNull
  public final RoundedImageView imageTwo;

  /**
   * Views arrive in alphabetical order of field name, so imageThree comes before imageTwo; three
   * RoundedImageViews and three TextViews share types, so a misplaced argument still compiles.
   */
  public ItemCastVoteRecentlyFeatrueBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView castContentBlock, TextView castNum, TextView castTime,
      ConstraintLayout container, RoundedImageView imageOne, RoundedImageView imageThree,
      RoundedImageView imageTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castContentBlock = castContentBlock;
    this.castNum = castNum;
    this.castTime = castTime;
    this.container = container;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
  }

  @NonNull
  public static ItemCastVoteRecentlyFeatrueBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument call resolves to the deprecated Object overload, with the default component
    // and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCastVoteRecentlyFeatrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; root and attachToRoot are forwarded unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCastVoteRecentlyFeatrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout parameters; the view
    // is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cast_vote_recently_featrue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCastVoteRecentlyFeatrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached when returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_cast_vote_recently_featrue, null, false, component);
  }

  public static ItemCastVoteRecentlyFeatrueBinding bind(@NonNull View view) {
    // Resolves to the deprecated (View, Object) overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCastVoteRecentlyFeatrueBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the looked-up binding to this class; view should be the root of this layout.
    return (ItemCastVoteRecentlyFeatrueBinding)bind(component, view, R.layout.item_cast_vote_recently_featrue);
  }
}
