/*
 * Concrete binding for the NFT row. mapBindings places the image and the two text views into slots
 * 1 to 3 of a four-element array, with the LinearLayout root in slot 0, and the private
 * constructor hands them to the superclass. No variables are declared, so the dirty flag only
 * records whether a rebind is pending, and executeBindings just resets it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class AdapterItemPulseWalletNftsBindingImpl extends AdapterItemPulseWalletNftsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_nfts_img, 1);
        sViewsWithIds.put(R.id.tv_nfts_title, 2);
        sViewsWithIds.put(R.id.tv_nfts_desc, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AdapterItemPulseWalletNftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdapterItemPulseWalletNftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order. The superclass takes the image, the description
        // and then the title, so bindings[1], bindings[3] and bindings[2] are passed to match
        // iv_nfts_img=1, tv_nfts_desc=3 and tv_nfts_title=2.
        super(bindingComponent, root, 0
            , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
