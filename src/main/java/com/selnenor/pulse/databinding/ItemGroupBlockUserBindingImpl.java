/*
 * Concrete binding for the blocked-user row. It maps the avatar, name and unblock views once and
 * passes them with the root to ItemGroupBlockUserBinding. It keeps a single dirty flag because the
 * layout declares no variables. The constructor ends by invalidating, and executeBindings only
 * resets the flag, writing nothing to the views.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import com.selnenor.pulse.R;

public class ItemGroupBlockUserBindingImpl extends ItemGroupBlockUserBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 hold the identified views and slot 0 holds the root, which is why
        // mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.unblock_btn, 3);
    }

    public ItemGroupBlockUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGroupBlockUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // Slot order differs from parameter order: bindings[2], stored for R.id.name, becomes
        // name, and bindings[3] becomes unblockBtn.
        super(bindingComponent, root, 0
            , (com.calnotro.common.widget.imageview.CircleImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and asks the base class to schedule a rebind, so hasPendingBindings
        // reports true until executeBindings runs.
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
            // Any nonzero value counts as pending, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
