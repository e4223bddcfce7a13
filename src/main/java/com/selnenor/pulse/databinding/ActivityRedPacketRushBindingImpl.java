/*
 * Implements the red-packet-rush binding as a pass that applies nothing. The constructor resolves
 * the root and three views in one walk of the view tree, and mDirtyFlags only records whether that
 * empty pass is still pending. invalidateAll sets the flag and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports it. All three read or write the flag under the
 * instance lock, so calls from different threads see one value.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityRedPacketRushBindingImpl extends ActivityRedPacketRushBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the bindings array: toolbar 1, tabLayout 2, view_pager
		// 3; slot 0 holds the root, read back below as a LinearLayout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.toolbar, 1);
		sViewsWithIds.put( R.id.tabLayout, 2);
		sViewsWithIds.put( R.id.view_pager, 3);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;

	// runtime properties
	private long mDirtyFlags = -1L;
	public ActivityRedPacketRushBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the array length: the root plus the three mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivityRedPacketRushBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// Slots are reordered to match the superclass parameters tabLayout, toolbar, viewPager, so
		// slot 2 comes first.
		super(bindingComponent, root, 0
			, (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[2]
			, (com.calnotro.common.widget.ToolbarView) bindings[1]
			, (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[3]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		// Clears the root's own tag, then setRootTag tags the root with this binding so the
		// library can find it from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Starts dirty so the first scheduled pass runs, even though that pass only resets the
		// flag.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// Resetting the flag is the whole pass; hasPendingBindings then returns false until
			// invalidateAll runs again.
			mDirtyFlags = 0;
		}
	}
}
