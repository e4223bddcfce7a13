/*
 * Wires frag_empty_search_follow to its binding. The public constructor has mapBindings fill a
 * two-slot array from the root, and the private one casts the slots into the base class's field
 * and the root field. It then marks everything dirty so a rebind is requested. Dirty state lives
 * in mDirtyFlags, guarded by the lock on this: invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * Binding for frag_empty_search_follow with no variables: slot 0 is the root, the views with ids follow in
 * field order. executeBindings has nothing to write and only clears the dirty flag.
 */
public class FragEmptySearchFollowBindingImpl extends FragEmptySearchFollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot in the bindings array: tv_no_result_tips lands in bindings[1],
        // which the private constructor hands to the base class as its TextView.
        sViewsWithIds.put(R.id.tv_no_result_tips, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragEmptySearchFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragEmptySearchFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * construction ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
