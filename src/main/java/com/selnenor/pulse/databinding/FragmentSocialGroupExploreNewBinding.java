/*
 * Declares the data binding type for the group explore layout: ten public view references plus
 * inflate and bind entry points that hand the work to the data binding library. The overloads
 * without a component fill in DataBindingUtil's default component and forward to the deprecated
 * ones. Those pass the fixed layout id to ViewDataBinding, so the library creates and returns the
 * concrete binding. Subclasses supply the views through the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;

/**
 * Abstract, because the library returns a concrete subclass while callers work with this type and
 * its fields.
 */
public abstract class FragmentSocialGroupExploreNewBinding extends ViewDataBinding {
    @NonNull
    public final com.selnenor.pulse.ui.view.common.UserAvatarView avatarLayout;
    @NonNull
    public final android.widget.ImageView followDot;
    @NonNull
    public final android.widget.ImageView ivAdd;
    @NonNull
    public final android.widget.ImageView ivError;
    @NonNull
    public final android.widget.FrameLayout layoutConnectError;
    @NonNull
    public final android.widget.ImageView searchIcon;
    @NonNull
    public final com.selnenor.android.view.flycotablayout.SlidingTabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvError;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final com.calnotro.common.widget.viewpages.SuperViewPager viewPager;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding together with the component and the root.
     */
    public FragmentSocialGroupExploreNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
         com.selnenor.pulse.ui.view.common.UserAvatarView avatarLayout,
         android.widget.ImageView followDot,
         android.widget.ImageView ivAdd,
         android.widget.ImageView ivError,
         android.widget.FrameLayout layoutConnectError,
         android.widget.ImageView searchIcon,
         com.selnenor.android.view.flycotablayout.SlidingTabLayout tabLayout,
         android.widget.TextView tvError,
         android.widget.TextView tvTitle,
         com.calnotro.common.widget.viewpages.SuperViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.followDot = followDot;
        this.ivAdd = ivAdd;
        this.ivError = ivError;
        this.layoutConnectError = layoutConnectError;
        this.searchIcon = searchIcon;
        this.tabLayout = tabLayout;
        this.tvError = tvError;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }


    @NonNull
    public static FragmentSocialGroupExploreNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSocialGroupExploreNewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentSocialGroupExploreNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed here, so the library's mapping from that id to a binding class
        // decides which concrete type comes back.
        return ViewDataBinding.<FragmentSocialGroupExploreNewBinding>inflateInternal(inflater, R.layout.fragment_social_group_explore_new, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentSocialGroupExploreNewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentSocialGroupExploreNewBinding>inflateInternal(inflater, R.layout.fragment_social_group_explore_new, null, false, component);
    }

    public static FragmentSocialGroupExploreNewBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view of this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentSocialGroupExploreNewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when view was inflated from fragment_social_group_explore_new, since
        // the library picks the binding class from the layout id passed here.
        return (FragmentSocialGroupExploreNewBinding)bind(component, view, R.layout.fragment_social_group_explore_new);
    }
}
