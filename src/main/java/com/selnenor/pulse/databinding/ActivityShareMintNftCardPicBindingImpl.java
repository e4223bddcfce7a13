/*
 * Concrete binding for the mint NFT card share layout, which declares no variables or observed
 * fields. A static id table gives each view with an id a slot in the array that mapBindings fills,
 * with slot 0 for the root. The private constructor hands those slots to the superclass fields.
 * mDirtyFlags, guarded by locking on the instance, records pending work: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityShareMintNftCardPicBindingImpl extends ActivityShareMintNftCardPicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 3 match the casts in the private constructor, and bindings[0] holds the root,
        // which is why mapBindings is asked for 4 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutShare, 1);
        sViewsWithIds.put(R.id.rvSharePic, 2);
        sViewsWithIds.put(R.id.mint_nft_card, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareMintNftCardPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityShareMintNftCardPicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is tracked, consistent with onFieldChange returning
        // false.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.social.transaction.share.view.RpBottomSheetView) bindings[1]
            , (com.calnotro.common.widget.imageview.RoundedImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried while being mapped; setRootTag then records this binding
        // on the root view.
        this.mboundView0.setTag(null);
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
    /**
     * Starts with all bits set; field initializers run after the superclass constructor but before
     * the rest of this constructor's body, so the constructor's invalidateAll then replaces the
     * value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
