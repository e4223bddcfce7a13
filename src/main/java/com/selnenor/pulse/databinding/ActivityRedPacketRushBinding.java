/*
 * Declares the view references for the activity_red_packet_rush layout as a data-binding base
 * class, and offers static entry points that inflate that layout or bind an existing view to it.
 * The three public overloads fill in DataBindingUtil's default component and pass through to the
 * deprecated overloads. Those hand this layout's id to ViewDataBinding's inflateInternal or bind.
 * The concrete subclass in this package finds the views and passes them through the constructor.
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
import com.calnotro.common.widget.ToolbarView;
import com.calnotro.common.widget.viewpages.SuperViewPager;

public abstract class ActivityRedPacketRushBinding extends ViewDataBinding {
	@NonNull
	public final SlidingTabLayout tabLayout;

	@NonNull
	public final ToolbarView toolbar;

	@NonNull
	public final SuperViewPager viewPager;

	/**
	 * Takes views the subclass has already found; _localFieldCount is the number of observable
	 * fields the binding tracks and goes straight to ViewDataBinding.
	 */
	public ActivityRedPacketRushBinding(Object _bindingComponent, View _root, int _localFieldCount,
			SlidingTabLayout tabLayout, ToolbarView toolbar, SuperViewPager viewPager) {
		super(_bindingComponent, _root, _localFieldCount);
		this.tabLayout = tabLayout;
		this.toolbar = toolbar;
		this.viewPager = viewPager;
	}

	@NonNull
	public static ActivityRedPacketRushBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ActivityRedPacketRushBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ActivityRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
			boolean attachToRoot, @Nullable Object component) {
		// With attachToRoot true the new tree is added to root; with a null root, attachToRoot has
		// no effect and the caller attaches the returned view itself.
		return inflateInternal(inflater, R.layout.activity_red_packet_rush, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ActivityRedPacketRushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// No parent, so the returned root carries no parent layout params until the caller adds it
		// somewhere.
		return inflateInternal(inflater, R.layout.activity_red_packet_rush, null, false, component);
	}

	@Deprecated
	@NonNull
	public static ActivityRedPacketRushBinding bind(@NonNull View view, @Nullable Object component) {
		// Passes this layout's id so the library resolves the binding for it; the returned
		// ViewDataBinding is cast back to this type.
		return (ActivityRedPacketRushBinding) bind(component, view, R.layout.activity_red_packet_rush);
	}
}
