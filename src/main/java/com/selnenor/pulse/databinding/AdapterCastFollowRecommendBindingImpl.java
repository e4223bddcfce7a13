/*
 * Concrete binding for the follow-recommend row that maps the single root view, stores itself on
 * that view, and keeps a one-bit dirty flag. It registers no observable fields and keeps no
 * variables, so a rebind pass only clears the flag and leaves the view as it is.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastFollowRecommendItemView;

public class AdapterCastFollowRecommendBindingImpl extends AdapterCastFollowRecommendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings,
     * even before invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastFollowRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 1 view from the root; the include and id tables are null because nothing beyond
        // that view is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastFollowRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CastFollowRecommendItemView) bindings[0]
            );
        // Clears the tag that mapBindings read to find the view, leaving the tag free for other
        // use.
        this.container.setTag(null);
        // Stores this binding on the root so a later bind(view) returns it rather than building
        // another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock because executeBindings resets the same field.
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
        // Reports any id as handled, but the value is not kept anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
