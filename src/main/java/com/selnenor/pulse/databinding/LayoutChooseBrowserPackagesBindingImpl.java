/*
 * Concrete binding for the browser-choice sheet layout, which has views but no bound expressions.
 * The constructor maps the view tree into a three-slot array, hands slots 1 and 2 to the base
 * class, and keeps slot 0 as the root. A single dirty flag tracks whether a rebind is pending;
 * executeBindings only clears it, because there is nothing to write into the views.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class LayoutChooseBrowserPackagesBindingImpl extends LayoutChooseBrowserPackagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * This maps each view id to its slot in the array that mapBindings fills: layoutShare goes to
     * 1 and rvChooseBrowser to 2. Slot 0 is the root, which is why the size passed is 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layoutShare, 1);
        sViewsWithIds.put(R.id.rvChooseBrowser, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutChooseBrowserPackagesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutChooseBrowserPackagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting value of the flags with 1 and schedules a rebind. A
        // later executeBindings resets the flags to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are written here and read in hasPendingBindings and executeBindings under the
        // same lock, so calls from different threads see a consistent value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (the local field count is 0), so no change ever triggers a
        // rebind.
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
