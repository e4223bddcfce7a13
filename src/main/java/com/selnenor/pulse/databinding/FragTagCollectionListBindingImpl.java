/*
 * Binds the six named views of frag_tag_collection_list (a title, an empty state with two texts, a
 * refresh layout and a list) to its abstract base. The constructor fills seven slots from the view
 * tree, reorders them into the base constructor's arguments, keeps the root locally and schedules
 * a first rebind. With no variables or observed fields, each rebind only clears the dirty flags.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragTagCollectionListBindingImpl extends FragTagCollectionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(com.selnenor.pulse.R.id.tag_title, 1);
        sViewsWithIds.put(com.selnenor.pulse.R.id.emptyView, 2);
        sViewsWithIds.put(com.selnenor.pulse.R.id.emptyTv, 3);
        sViewsWithIds.put(com.selnenor.pulse.R.id.emptyGoTv, 4);
        sViewsWithIds.put(com.selnenor.pulse.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.selnenor.pulse.R.id.rv, 6);
    }

    public FragTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 for the root and 1 to 6 from the id table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in field-name order, so the slots are reordered.
        // For example, emptyGoTv, the first argument, comes from slot 4, and tagTitle, the last,
        // comes from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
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
        // The base is given a field count of 0, so no observable change ever triggers a rebind
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
