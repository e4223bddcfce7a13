/*
 * Concrete binding for the gallery row that maps one view and tracks only whether a rebind is due.
 * It has no variables and no observable fields, so executeBindings never touches the view; it only
 * resets the dirty flag that invalidateAll sets.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.ui.social.square.view.CastGalleryItemView;

public class AdapterCastGalleryBindingImpl extends AdapterCastGalleryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * All bits set at construction, so hasPendingBindings is true from the start.
     */
    private long mDirtyFlags = -1L;

    public AdapterCastGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped; with no includes and no extra ids both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdapterCastGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CastGalleryItemView) bindings[0]
            );
        // Removes the lookup tag mapBindings relied on.
        this.container.setTag(null);
        // Attaches this binding to the root so bind(view) can find it again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded so it cannot interleave with the reset in executeBindings.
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
        // Any variable id is reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only work in a pass; no views are updated.
            mDirtyFlags = 0;
        }
    }
}
