/*
 * Concrete binding for the choose-hold NFT item. One tree walk fills a slot array with the
 * layout's id-bearing views, the parent constructor stores them in typed fields, and a dirty flag
 * tracks pending rebinds. No variables or observed fields are bound, so executeBindings only
 * clears the flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.calnotro.common.widget.imageview.RoundedImageView;

public class ItemRedPacketChooseHoldNftBindingImpl extends ItemRedPacketChooseHoldNftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take slots 1 to 6 and the root takes slot 0, hence the array size of 7 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.nft_avatar_fl, 1);
        sViewsWithIds.put(R.id.nft_coin_iv, 2);
        sViewsWithIds.put(R.id.nft_chain_iv, 3);
        sViewsWithIds.put(R.id.coinNameTv, 4);
        sViewsWithIds.put(R.id.token_address, 5);
        sViewsWithIds.put(R.id.check_box, 6);
    }

    public ItemRedPacketChooseHoldNftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketChooseHoldNftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order: slot 6 (check_box) comes first, slot 4
        // (coinNameTv) second, and slot 0, the root, becomes container.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[6]
            , (com.view.text.view.TagTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (CircleImageView) bindings[3]
            , (RoundedImageView) bindings[2]
            , (TextView) bindings[5]
            );
        // The container tag is cleared and root is tied to this binding before invalidateAll
        // requests the first rebind.
        this.container.setTag(null);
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
    public void executeBindings() {
        // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use,
        // so all reads and writes of it go through one monitor.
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
