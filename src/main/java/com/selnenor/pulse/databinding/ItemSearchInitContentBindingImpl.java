/*
 * Concrete binding for item_search_init_content that maps the inflated tree into the parent's
 * fields and tracks a dirty flag. No variables or observed fields are handled, so onFieldChange
 * reports no change and executeBindings only clears the flag; the binding's work is giving typed
 * access to the views.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selnenor.pulse.R;

public class ItemSearchInitContentBindingImpl extends ItemSearchInitContentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings returns; no entry uses
        // slot 0, which holds the root and is passed as container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar_fl, 1);
        sViewsWithIds.put(R.id.group_avatar, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.tvMember, 5);
        sViewsWithIds.put(R.id.tokenAddress, 6);
        sViewsWithIds.put(R.id.go_chat_btn, 7);
    }

    public ItemSearchInitContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: the root in slot 0 plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSearchInitContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position: for example bindings[3], mapped from R.id.avatar, becomes
        // avatar and bindings[5] becomes tvMember, so the order must match the parent
        // constructor's parameters. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (com.selnenor.pulse.ui.view.GroupAvatarView) bindings[2]
            , (com.view.text.view.TagTextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from the view; invalidateAll then schedules the first binding pass.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; any nonzero value means a pass is pending.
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
        {
            return variableSet;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is written to the views; clearing the flag is the whole pass, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
