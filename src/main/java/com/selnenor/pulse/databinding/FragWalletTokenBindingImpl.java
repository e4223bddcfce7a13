/*
 * Binds frag_wallet_token, with the same view structure as the NFT wallet layout: a root
 * LinearLayout, an inner FrameLayout, an included empty-data layout, a refresh layout and a list.
 * Five slots come from the view tree, and slot 2 is wrapped in a CommonLayoutEmptyDataBinding
 * before reaching the base. The two container slots stay private. Binding work is limited to
 * setting and clearing the dirty flags.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragWalletTokenBindingImpl extends FragWalletTokenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.LinearLayout mboundView0;
    /**
     * Held only so its tag can be reset, since no expression in the layout writes to it.
     */
    private final android.widget.FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.selnenor.pulse.R.id.layout_empty, 2);
        sViewsWithIds.put(com.selnenor.pulse.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.selnenor.pulse.R.id.rv, 4);
    }

    public FragWalletTokenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragWalletTokenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes a nested binding when present and null otherwise, so layoutEmpty may be
        // null. Slots 3 and 4 are cast directly to the refresh layout and the list.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? com.selnenor.pulse.databinding.CommonLayoutEmptyDataBinding.bind((android.view.View) bindings[2]) : null
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field, including the
        // included binding, has been set.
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
            // A nonzero value covers both the initial all-bits state and the single bit set by
            // invalidateAll.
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
