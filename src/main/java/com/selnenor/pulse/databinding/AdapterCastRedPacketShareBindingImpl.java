/*
 * Concrete binding for the red-packet share row that maps one root view and tracks only a dirty
 * flag. Because it keeps no variables and observes no fields, executeBindings leaves the view
 * alone and just records that the pending pass is done.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastRedPacketShareItemView;

public class AdapterCastRedPacketShareBindingImpl extends AdapterCastRedPacketShareBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set, so the binding reports pending bindings until its first pass.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastRedPacketShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps one view; the include and id tables are null since nothing else is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastRedPacketShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CastRedPacketShareItemView) bindings[0]
            );
        // Clears the tag mapBindings read, so the view's tag is free afterwards.
        this.container.setTag(null);
        // Stores the binding on the root so bind(view) reuses this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Locked because executeBindings writes the same field.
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
        // Every id is reported as handled, but the value is not retained.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no watched fields, a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The entire pass; afterwards hasPendingBindings returns false until invalidateAll
            // runs.
            mDirtyFlags = 0;
        }
    }
}
