/*
 * Concrete binding for the recently-featured row that maps one root view and records whether a
 * rebind is pending. It keeps no variables and observes no fields, so a rebind pass changes no
 * view and only resets the dirty flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastVoteRecentlyFeaturedItemView;

public class AdapterCastRecentlyFeatureBindingImpl extends AdapterCastRecentlyFeatureBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set, so the binding is pending from construction until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastRecentlyFeatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single view is collected; the include and id tables stay null because nothing else
        // needs mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastRecentlyFeatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CastVoteRecentlyFeaturedItemView) bindings[0]
            );
        // Drops the tag that mapBindings used to locate the view.
        this.container.setTag(null);
        // Records this binding on the root so bind(view) finds and returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock because executeBindings clears the same field.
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
        // Returns true for every id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag is all a pass does; hasPendingBindings then reports false.
            mDirtyFlags = 0;
        }
    }
}
