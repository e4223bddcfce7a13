/*
 * Declares the data-binding holder for the activity_follow_list layout and exposes a
 * SlidingTabLayout, a TitleBar and a SuperViewPager as fields. The inflate and bind overloads that
 * take no component pass DataBindingUtil's default component on to the deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding, which inflates or binds the view and returns
 * the binding instance for it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;
import com.calnotro.common.widget.viewpages.SuperViewPager;

public abstract class ActivityFollowListBinding extends ViewDataBinding {

    @NonNull
    public final SlidingTabLayout tabLayout;

    @NonNull
    public final TitleBar toolbar;

    @NonNull
    public final SuperViewPager viewPager;

    /**
     * localFieldCount is the number of observable fields a subclass tracks; it goes straight to
     * ViewDataBinding.
     */
    public ActivityFollowListBinding(Object bindingComponent, View root_, int localFieldCount
        , SlidingTabLayout tabLayout, TitleBar toolbar, SuperViewPager viewPager) {
        super(bindingComponent, root_, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFollowListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates by layout id through DataBindingUtil, which creates the binding
        // class registered for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_list, root, attachToRoot, component);
    }
    
    @Deprecated
    public static ActivityFollowListBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_follow_list, whose layout id is
        // passed along so the matching binding is used.
        return (ActivityFollowListBinding)bind(component, view, R.layout.activity_follow_list);
    }
    
    @Deprecated
    @NonNull
    public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_follow_list, null, false, component);
    }
}
