/*
 * Concrete binding for item_tag_collection_list. mapBindings walks the root into a four-slot
 * array: slot 0 is the root ConstraintLayout, slot 1 is tag_card, slot 2 is status_cover_view and
 * slot 3 is status. The constructor casts these slots and passes them in the base class's
 * parameter order. With no variables declared, the dirty flag is the only state, and
 * executeBindings just clears it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemTagCollectionListBindingImpl extends ItemTagCollectionListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three IDs take slots 1 to 3, and the root takes slot 0, so mapBindings gets a count of
     * 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tag_card, 1);
        sViewsWithIds.put(R.id.status_cover_view, 2);
        sViewsWithIds.put(R.id.status, 3);
    }
    private long mDirtyFlags = -1L;

    public ItemTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTagCollectionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (mintAvatarCl, status,
        // statusCoverView, tagCard), so the slots are read as 0, 3, 2, 1; swapping two of them
        // would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[1]
            );
        // Here the root is the public mintAvatarCl field, so its tag is cleared through that field
        // instead of a private root field.
        this.mintAvatarCl.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first pass through executeBindings
        // happens without any caller asking for it.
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
        // No variables exist for this layout; any variableId is accepted and ignored.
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
            mDirtyFlags = 0;
        }
    }
}
