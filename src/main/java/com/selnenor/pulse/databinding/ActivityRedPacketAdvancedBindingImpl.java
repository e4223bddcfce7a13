/*
 * Concrete binding for the advanced red-packet layout that maps views and tracks a dirty flag,
 * with nothing to update on a rebind. mapBindings fills a 13-slot array: slot 0 holds the root
 * ConstraintLayout and slots 1 to 12 follow the id table. The private constructor hands those
 * slots to the base fields. invalidateAll, executeBindings and hasPendingBindings share
 * mDirtyFlags under this object's lock.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityRedPacketAdvancedBindingImpl extends ActivityRedPacketAdvancedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; for example,
        // R.id.submit goes to slot 12, which the constructor passes as the submit TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(R.id.only_new_user_switch, 4);
        sViewsWithIds.put(R.id.psInviteOwner, 5);
        sViewsWithIds.put(R.id.psSocialMedias, 6);
        sViewsWithIds.put(R.id.rvSocialMedias, 7);
        sViewsWithIds.put(R.id.addTokenAddress, 8);
        sViewsWithIds.put(R.id.tokenAddressList, 9);
        sViewsWithIds.put(R.id.addNftHolderAccess, 10);
        sViewsWithIds.put(R.id.nftHolderAccessList, 11);
        sViewsWithIds.put(R.id.submit, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRedPacketAdvancedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRedPacketAdvancedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observables are watched, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.selnenor.android.runtime.widget.SelnenorSwitch) bindings[4]
            , (com.selnenor.android.runtime.widget.SelnenorSwitch) bindings[5]
            , (com.selnenor.android.runtime.widget.SelnenorSwitch) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.selnenor.android.runtime.fitwindow.StatusBarInsetView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.calnotro.common.widget.ToolbarView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing anything, so setting a variable has no effect.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag and updates no view, so hasPendingBindings returns false after
            // this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
