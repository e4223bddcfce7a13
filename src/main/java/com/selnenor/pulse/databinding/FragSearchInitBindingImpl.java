/*
 * Binds the views of the frag_search_init layout to the fields of its abstract base. The
 * constructor maps the view tree into an array by slot, passes the text view and list to the
 * superclass, then marks the binding dirty. The layout has no variables or observed fields, so
 * each later rebind only clears the dirty flags.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragSearchInitBindingImpl extends FragSearchInitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots: recommend_tv to 1 and rv to 2. Slot 0 is the root, which is
     * why mapBindings is asked for 3 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits are set until invalidateAll narrows it to a single bit. Any nonzero value means a
     * rebind is pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.selnenor.pulse.R.id.recommend_tv, 1);
        sViewsWithIds.put(com.selnenor.pulse.R.id.rv, 2);
    }

    public FragSearchInitBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragSearchInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
