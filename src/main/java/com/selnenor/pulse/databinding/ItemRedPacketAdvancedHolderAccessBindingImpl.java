/*
 * Concrete binding for the advanced holder access item. It maps every id-bearing view of the
 * layout into a slot array in one tree walk, passes the slots to the parent's fields, and tracks a
 * dirty flag. No variables or observed fields are bound, so executeBindings only clears the flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemRedPacketAdvancedHolderAccessBindingImpl extends ItemRedPacketAdvancedHolderAccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, with slot 0 kept for the root. That is why
        // mapBindings is given size 7 for six ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.token_avatar_fl, 1);
        sViewsWithIds.put(R.id.token_coin_iv, 2);
        sViewsWithIds.put(R.id.token_chain_iv, 3);
        sViewsWithIds.put(R.id.tokenName, 4);
        sViewsWithIds.put(R.id.coinFullNameTv, 5);
        sViewsWithIds.put(R.id.deleteToken, 6);
    }

    public ItemRedPacketAdvancedHolderAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketAdvancedHolderAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent constructor's argument order, not slot order. Slot 5
        // (coinFullNameTv) comes first, and slot 0, the root, becomes container.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (com.calnotro.common.widget.imageview.CircleImageView) bindings[3]
            , (com.calnotro.common.widget.imageview.CircleImageView) bindings[2]
            , (com.view.text.view.TagTextView) bindings[4]
            );
        // Resets the container's tag; setRootTag then links root to this binding, and
        // invalidateAll schedules the first rebind pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks a pending rebind. It replaces the all-ones start value that
                // the field holds before the constructor body runs.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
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

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
