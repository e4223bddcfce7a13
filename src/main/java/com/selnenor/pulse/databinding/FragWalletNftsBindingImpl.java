/*
 * Binds frag_wallet_nfts: a root LinearLayout, an inner FrameLayout, an included empty-data
 * layout, a refresh layout and a list. The constructor maps five slots, wraps slot 2 in its own
 * binding, passes slots 2 to 4 to the base and keeps slots 0 and 1 locally. No variables exist, so
 * rebinds only clear the dirty flags.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragWalletNftsBindingImpl extends FragWalletNftsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1 has no entry in the id table, so mapBindings fills it from the view tree rather than
     * by id.
     */
    private final android.widget.FrameLayout mboundView1;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.selnenor.pulse.R.id.layout_empty, 2);
        sViewsWithIds.put(com.selnenor.pulse.R.id.refreshLayout, 3);
        sViewsWithIds.put(com.selnenor.pulse.R.id.rv, 4);
    }

    public FragWalletNftsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragWalletNftsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If the included view is absent, slot 2 is null and layoutEmpty is passed as null without
        // calling bind.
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
        // Clears every dirty bit under the same lock that invalidateAll and hasPendingBindings
        // use. After it runs, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
