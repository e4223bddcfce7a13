/*
 * Implements the adapter_cast_content binding, which has no variables and no observed fields.
 * Construction maps the single tagged view into container, clears its tag, registers the binding
 * on the root and calls invalidateAll. mDirtyFlags, guarded by this, goes to 1 on invalidation and
 * back to 0 after executeBindings. hasPendingBindings reads it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastContentItemView;

public class AdapterCastContentBindingImpl extends AdapterCastContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * -1 sets all bits; this value is replaced by 1 during construction and becomes 0 after the
     * first binding pass.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot is mapped because the layout has no includes and no other views with IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means nothing is observed; bindings[0] becomes the container
        // field.
        super(bindingComponent, root, 0
            , (CastContentItemView) bindings[0]);
        // The view's layout tag is cleared, and then this binding is stored on the root for later
        // bind lookups.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with concurrent hasPendingBindings
        // calls; requestRebind then schedules executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable ID without storing anything, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so a pass only clears the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never cause a rebind.
        return false;
    }
}
