/*
 * Implements the search-to-new-chat binding, whose pass applies nothing. The constructor resolves
 * the LinearLayout root and three id'd views in one walk of the tree. mDirtyFlags records whether
 * the first, empty pass is still due. invalidateAll sets it and requests a rebind, executeBindings
 * resets it, and hasPendingBindings reports it. All three touch the flag only while holding the
 * instance lock.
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

public class ActivitySearchToNewChatBindingImpl extends ActivitySearchToNewChatBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes =null;

	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots for the id'd views: toolbar 1, search_edit_view 2, container_search 3; slot 0 is
		// the root.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put( R.id.toolbar, 1);
		sViewsWithIds.put( R.id.search_edit_view, 2);
		sViewsWithIds.put( R.id.container_search, 3);
	}

	// views
	@NonNull
	private final LinearLayout rootLayout;

	// runtime properties
	private long mDirtyFlags = -1L;
	public ActivitySearchToNewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 4 is the slot count, the root plus three views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}

	private ActivitySearchToNewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
	) {
		// Slots go in order 3, 2, 1 to fit the superclass parameters containerSearch,
		// searchEditView, toolbar.
		super(bindingComponent, root, 0
			, (android.widget.FrameLayout) bindings[3]
			, (com.selnenor.pulse.ui.social.group.search.view.SearchEditView) bindings[2]
			, (com.calnotro.common.widget.ToolbarView) bindings[1]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Marks the binding dirty so the pass requested here runs once.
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
		// Keeps no variable; returns true for any id.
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
			// The pass only resets the flag, after which hasPendingBindings returns false.
			mDirtyFlags = 0;
		}
	}
}
