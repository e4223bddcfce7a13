/*
 * Implements the adapter_cast binding with no variables and no observed fields. The constructor
 * maps the single tagged view, clears its tag, registers the binding on the root and marks
 * everything dirty. mDirtyFlags is guarded by this, is set to 1 by invalidateAll and is cleared by
 * executeBindings. hasPendingBindings reports whether a pass is still outstanding.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.group.cast.CastItemView;

public class AdapterCastBindingImpl extends AdapterCastBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set (-1) until the constructor's invalidateAll sets it to 1; zero
     * means no pending work.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an array of one slot, since the layout has no includes and no extra
        // views with IDs to record.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 0 locals matches onFieldChange never handling a field; bindings[0] is the
        // mapped CastItemView.
        super(bindingComponent, root, 0
            , (CastItemView) bindings[0]);
        // Clears the binding tag the layout placed on the view, then attaches this binding to the
        // root so later bind calls on the same view can find it.
        this.itemView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is synchronized so that it cannot interleave with reads in
        // hasPendingBindings or the reset in executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or invalidateAll until executeBindings resets the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored for any ID, yet the method reports it as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The binding pass has no expressions to evaluate, so it only marks the state clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }
}
