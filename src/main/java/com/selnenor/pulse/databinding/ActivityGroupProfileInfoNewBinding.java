/*
 * Holds typed references to the views of the activity_group_profile_info_new layout for the
 * data-binding library, and offers static factories that create or attach an instance. Each
 * factory that takes no component fills in DataBindingUtil.getDefaultComponent() and delegates to
 * a deprecated overload. Those overloads hand the layout ID to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The concrete subclass finds every view and passes it to the constructor,
 * which stores each in a final field, so the fields are set once and never reassigned.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selnenor.android.runtime.drawable.RoundedImageView;
import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.view.GroupProfileAvatarNameView;
import com.selnenor.pulse.ui.social.group.view.GroupProfileFuncView;
import com.selnenor.pulse.ui.social.group.view.GroupProfileOwnerModeratorView;
import com.selnenor.pulse.ui.social.group.view.GroupProfileTagDescView;
import com.calnotro.common.widget.viewpages.SuperViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so every instance comes from a subclass; the fields are public and final, so callers
 * read views directly but cannot replace them.
 */
public abstract class ActivityGroupProfileInfoNewBinding extends ViewDataBinding {
  @NonNull
  public final GroupProfileAvatarNameView avatarNameView;

  @NonNull
  public final GroupProfileFuncView funcView;

  @NonNull
  public final AppBarLayout groupAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout homeGroupTitleLayout;

  @NonNull
  public final RoundedImageView ivAvatarTitle;

  @NonNull
  public final CircleImageView ivChain;

  @NonNull
  public final TextView join;

  @NonNull
  public final GroupProfileOwnerModeratorView ownerModeratorView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final GroupProfileTagDescView tagDescView;

  @NonNull
  public final ImageView titleBack;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final StatusBarInsetView topLayout;

  @NonNull
  public final TextView tvTitleMember;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final SuperViewPager viewPager;

  /**
   * _localFieldCount tells the base class how many observable fields this binding tracks. A
   * subclass must pass the views in exactly this parameter order: join, tvTitleMember and
   * tvTitleName are all TextView, so swapping two of them would still compile and silently wire
   * the wrong view.
   */
  public ActivityGroupProfileInfoNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GroupProfileAvatarNameView avatarNameView,
      GroupProfileFuncView funcView, AppBarLayout groupAppbarLayout,
      CollapsingToolbarLayout homeGroupTitleLayout, RoundedImageView ivAvatarTitle,
      CircleImageView ivChain, TextView join, GroupProfileOwnerModeratorView ownerModeratorView,
      SlidingTabLayout tabLayout, GroupProfileTagDescView tagDescView, ImageView titleBack,
      ConstraintLayout titleBar, StatusBarInsetView topLayout, TextView tvTitleMember,
      TextView tvTitleName, SuperViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarNameView = avatarNameView;
    this.funcView = funcView;
    this.groupAppbarLayout = groupAppbarLayout;
    this.homeGroupTitleLayout = homeGroupTitleLayout;
    this.ivAvatarTitle = ivAvatarTitle;
    this.ivChain = ivChain;
    this.join = join;
    this.ownerModeratorView = ownerModeratorView;
    this.tabLayout = tabLayout;
    this.tagDescView = tagDescView;
    this.titleBack = titleBack;
    this.titleBar = titleBar;
    this.topLayout = topLayout;
    this.tvTitleMember = tvTitleMember;
    this.tvTitleName = tvTitleName;
    this.viewPager = viewPager;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static ActivityGroupProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must add the returned root to a view tree
   * itself.
   */
  @NonNull
  public static ActivityGroupProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects which layout inflateInternal builds; the type argument only fixes the
    // return type of the result.
    return ViewDataBinding.<ActivityGroupProfileInfoNewBinding>inflateInternal(inflater, R.layout.activity_group_profile_info_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGroupProfileInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityGroupProfileInfoNewBinding>inflateInternal(inflater, R.layout.activity_group_profile_info_new, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new hierarchy; view is expected to
   * be the root of this layout.
   */
  public static ActivityGroupProfileInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupProfileInfoNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding found for this layout ID is of this class; component
    // may be null.
    return (ActivityGroupProfileInfoNewBinding)bind(component, view, R.layout.activity_group_profile_info_new);
  }
}
