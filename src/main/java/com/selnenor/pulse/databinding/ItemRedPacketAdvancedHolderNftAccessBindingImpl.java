/*
 * Concrete binding for the NFT access item. It walks the layout once to collect its id-bearing
 * views into slots, passes them to the parent's fields, and keeps a dirty flag. With no variables
 * or observed fields, executeBindings only clears that flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ItemRedPacketAdvancedHolderNftAccessBindingImpl extends ItemRedPacketAdvancedHolderNftAccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five ids fill slots 1 to 5 and slot 0 holds the root, which gives the array size of 6
        // used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nft_avatar_fl, 1);
        sViewsWithIds.put(R.id.nft_coin_iv, 2);
        sViewsWithIds.put(R.id.nft_chain_iv, 3);
        sViewsWithIds.put(R.id.tokenName, 4);
        sViewsWithIds.put(R.id.deleteToken, 5);
    }

    public ItemRedPacketAdvancedHolderNftAccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemRedPacketAdvancedHolderNftAccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slot 5 (deleteToken) is passed second, and
        // slot 2 becomes nftCoinIv.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (com.calnotro.common.widget.imageview.CircleImageView) bindings[3]
            , (com.calnotro.common.widget.imageview.RoundedImageView) bindings[2]
            , (com.view.text.view.TagTextView) bindings[4]
            );
        this.container.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and requests a rebind, so hasPendingBindings reports
        // true until executeBindings resets the flag to 0.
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
        // Only zero counts as clean; any other value, including the all-ones start value, means a
        // rebind is pending.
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
