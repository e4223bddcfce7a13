package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * This class provides a ViewDataBinding for fragment_casts_square
 *
 */
public abstract class FragmentCastsSquareBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Eleven views from fragment_casts_square. The constructor takes them in alphabetical order,
     * and the Impl's super call must pass them in that same order.
     */
    public final com.selnenor.pulse.ui.view.common.UserAvatarView avatarLayout;
    public final android.widget.FrameLayout contentView;
    public final android.widget.ImageView followDot;
    public final android.widget.ImageView goVotePool;
    public final android.widget.ImageView ivDot;
    public final com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee.MarqueeRecyclerView marqueeRv;
    public final android.widget.ImageView publishPostIv;
    public final android.widget.ImageView redPacketIcon;
    public final android.widget.FrameLayout redPacketIconFl;
    public final com.selnenor.android.view.flycotablayout.SlidingTabLayout tabLayout;
    public final com.calnotro.common.widget.viewpages.SuperViewPager viewPager;

    /**
     * @param bindingComponent Dependency injection component for binding.
     *
     * @param root The root view of the layout that requires binding.
     *
     * @param localFieldCount The number of fields that require binding in the layout.
     */
    public FragmentCastsSquareBinding(Object bindingComponent, View root, int localFieldCount
        , com.selnenor.pulse.ui.view.common.UserAvatarView avatarLayout
        , android.widget.FrameLayout contentView
        , android.widget.ImageView followDot
        , android.widget.ImageView goVotePool
        , android.widget.ImageView ivDot
        , com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee.MarqueeRecyclerView marqueeRv
        , android.widget.ImageView publishPostIv
        , android.widget.ImageView redPacketIcon
        , android.widget.FrameLayout redPacketIconFl
        , com.selnenor.android.view.flycotablayout.SlidingTabLayout tabLayout
        , com.calnotro.common.widget.viewpages.SuperViewPager viewPager) {
        // super runs before the fields are set, so none of them can be read during base
        // construction.
        super(bindingComponent, root, localFieldCount);
        // Each view is stored once. The fields are final and cannot be swapped after construction.
        this.avatarLayout = avatarLayout;
        this.contentView = contentView;
        this.followDot = followDot;
        this.goVotePool = goVotePool;
        this.ivDot = ivDot;
        this.marqueeRv = marqueeRv;
        this.publishPostIv = publishPostIv;
        this.redPacketIcon = redPacketIcon;
        this.redPacketIconFl = redPacketIconFl;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    public static FragmentCastsSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCastsSquareBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload, but with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragmentCastsSquareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated tree joins root only when attachToRoot is true and root is non-null. A
        // non-null root also supplies layout params.
        return ViewDataBinding.<FragmentCastsSquareBinding>inflateInternal(inflater, R.layout.fragment_casts_square, root, attachToRoot, component);
    }

    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragmentCastsSquareBinding inflate(LayoutInflater inflater, Object component) {
        // No parent is given, so the returned root view is detached.
        return ViewDataBinding.<FragmentCastsSquareBinding>inflateInternal(inflater, R.layout.fragment_casts_square, null, false, component);
    }

    public static FragmentCastsSquareBinding bind(View view) {
        // Binds an existing view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCastsSquareBinding bind(View view, Object component) {
        // The view must be the root of a fragment_casts_square layout. The cast expects a binding
        // of this type for that layout id.
        return (FragmentCastsSquareBinding)bind(component, view, R.layout.fragment_casts_square);
    }
}
