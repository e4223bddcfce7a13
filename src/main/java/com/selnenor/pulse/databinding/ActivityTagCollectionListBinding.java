/*
 * Declares the data-binding base type for activity_tag_collection_list, whose fields give typed
 * access to the sliding tab strip, the title bar and the pager. The static inflate and bind
 * methods pass this layout's ID to the ViewDataBinding library helpers. The library constructs the
 * concrete subclass that fills the fields, and each method casts that result back to this type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.android.view.flycotablayout.SlidingTabLayout;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;
import com.calnotro.common.widget.viewpages.SuperViewPager;

public abstract class ActivityTagCollectionListBinding extends ViewDataBinding {

    public final SlidingTabLayout tabLayout;
    public final TitleBar toolbar;
    public final SuperViewPager viewPager;

    /**
     * The parameter order here (tabs, title bar, pager) differs from the slot order in the
     * subclass, which passes views by array index, so the two must change together.
     */
    public ActivityTagCollectionListBinding(Object bindingComponent, View root, int localFieldCount,
            SlidingTabLayout tabLayout, TitleBar toolbar, SuperViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }


    /**
     * DataBindingUtil.getDefaultComponent() runs first on every non-deprecated entry point. The deprecated overloads below do
     * not call it.
     */
    public static ActivityTagCollectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTagCollectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Forwards root and attachToRoot unchanged; with attachToRoot false the tree is returned
        // unattached.
        return ViewDataBinding.<ActivityTagCollectionListBinding>inflateInternal(inflater, R.layout.activity_tag_collection_list, root, attachToRoot, bindingComponent);
    }


    public static ActivityTagCollectionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTagCollectionListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityTagCollectionListBinding>inflateInternal(inflater, R.layout.activity_tag_collection_list, null, false, bindingComponent);
    }


    /**
     * view must be the root of a tree inflated from activity_tag_collection_list, because bind is
     * keyed on that layout's ID.
     */
    public static ActivityTagCollectionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityTagCollectionListBinding bind(View view, Object bindingComponent) {
        return (ActivityTagCollectionListBinding)bind(bindingComponent, view, R.layout.activity_tag_collection_list);
    }
}
