/*
 * Holds the views of one wallet coin row and keeps the data-binding bookkeeping for a layout that
 * declares no variables. The public constructor asks mapBindings to walk the root and place each
 * view listed in sViewsWithIds into its slot of a ten-element array. The private constructor then
 * casts those slots into the superclass fields. Since nothing is bound, the dirty flag is the only
 * state: invalidateAll sets it and schedules a rebind, and executeBindings simply clears it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class AdapterItemPulseWalletCoinBindingImpl extends AdapterItemPulseWalletCoinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // nine ids fill slots 1 to 9, which is why mapBindings is asked for 10 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarFl, 1);
        sViewsWithIds.put(R.id.iv_coin_icon, 2);
        sViewsWithIds.put(R.id.layoutSmallImg, 3);
        sViewsWithIds.put(R.id.iv_chain_icon, 4);
        sViewsWithIds.put(R.id.tv_coin_name, 5);
        sViewsWithIds.put(R.id.tv_coin_num, 6);
        sViewsWithIds.put(R.id.tv_coin_value_ll, 7);
        sViewsWithIds.put(R.id.tv_coin_value, 8);
        sViewsWithIds.put(R.id.tv_coin_change, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterItemPulseWalletCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdapterItemPulseWalletCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor takes them, not in slot order,
        // so bindings[4] (iv_chain_icon) comes before bindings[2] (iv_coin_icon). The 0 is the
        // number of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[4]
            , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so it can be found again from the view. invalidateAll
        // then marks the binding dirty so the first rebind is scheduled.
        setRootTag(root);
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
