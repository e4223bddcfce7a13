/*
 * Concrete binding for the tag collection list layout. Its constructor has mapBindings collect the
 * root and the views listed in sViewsWithIds into an array, then passes them to the abstract
 * parent's fields. There are no variables or observed fields, so the cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears mDirtyFlags without writing to any view.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;

public class ActivityOtherUserTagCollectionListBindingImpl extends ActivityOtherUserTagCollectionListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so toolbar lands at
     * 1 and container at 2, matching the casts in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.container, 2);
    }
    private final LinearLayout mboundView0;

    public ActivityOtherUserTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: the root slot plus the two IDs in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityOtherUserTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing is observed, and onFieldChange below never reports a change.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2], (TitleBar) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the first rebind request sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used. This replaces the all-ones initial value, which
                // field initialization sets after the super constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this is true from invalidateAll until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag and writes to no view, so hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
