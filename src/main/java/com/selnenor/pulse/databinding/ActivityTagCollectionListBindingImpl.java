/*
 * Concrete binding for activity_tag_collection_list; it carries no variables, so its only runtime
 * state is a dirty flag. Construction maps the toolbar, tabLayout and view_pager IDs into a
 * four-slot array through mapBindings and passes slots 1 to 3 to the base type. It keeps slot 0 as
 * the root LinearLayout, then invalidates to schedule one empty binding pass.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.pulse.R;

public class ActivityTagCollectionListBindingImpl extends ActivityTagCollectionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        // The pager's XML ID is view_pager, but its slot feeds the viewPager field through the
        // cast of bindings[3].
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ActivityTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[2]
            , (com.calnotro.common.widget.TitleBar) bindings[1]
            , (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so hasPendingBindings stays true until the first
        // executeBindings runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, since localFieldCount is 0, so no field change ever
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
