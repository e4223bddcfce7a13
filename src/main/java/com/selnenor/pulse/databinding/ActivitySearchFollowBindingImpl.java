/*
 * Implements the search-follow binding as a pass with nothing to apply. The constructor finds the
 * LinearLayout root and three views in one walk of the tree. mDirtyFlags then records only whether
 * the empty pass is still pending. invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it. Each access is under the instance lock.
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

public class ActivitySearchFollowBindingImpl extends ActivitySearchFollowBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slot numbers for the id'd views: ibClose 1, search_edit_view 2, container_search 3; slot
		// 0 is the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.ibClose, 1);
		sViewsWithIds.put( R.id.search_edit_view, 2);
		sViewsWithIds.put( R.id.container_search, 3);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;

	// runtime properties
	private long mDirtyFlags = -1L;
	public ActivitySearchFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 slots: the root plus three views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivitySearchFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// Reorders slots 3, 1, 2 to match the superclass order containerSearch, ibClose,
		// searchEditView.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[3]
			, (android.widget.ImageView) bindings[1]
			, (com.selnenor.pulse.ui.social.group.search.view.SearchEditView) bindings[2]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		// The root's tag is cleared and then replaced by setRootTag with this binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Starts dirty so the first scheduled pass runs once.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		// Schedules executeBindings; the lock is released first, so scheduling does not hold it.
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
		// Every id is reported as set, and the value is dropped.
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
			// Clearing the flag is all this pass does; hasPendingBindings stays false until
			// invalidateAll.
			mDirtyFlags = 0;
		}
	}
}
