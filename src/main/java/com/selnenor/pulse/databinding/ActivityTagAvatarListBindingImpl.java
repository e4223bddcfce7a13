/*
 * Concrete binding for activity_tag_avatar_list with no variables or expressions to evaluate. The
 * static table maps the toolbar, refresh layout and list IDs to slots 1 to 3 of the array that
 * mapBindings fills, with slot 0 holding the root LinearLayout. The dirty flag only records
 * whether a pass is pending.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.pulse.R;

public class ActivityTagAvatarListBindingImpl extends ActivityTagAvatarListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    
    /**
     * Starts at -1, with all bits set, so the object counts as pending until invalidateAll narrows
     * it to the single bit 0x1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public ActivityTagAvatarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the array length: the root at index 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityTagAvatarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.calnotro.common.widget.TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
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
            // There is nothing to apply, so clearing the flag under the same lock as invalidateAll
            // is the whole job; afterwards hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
