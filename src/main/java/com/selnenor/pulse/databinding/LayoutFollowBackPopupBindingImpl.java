/*
 * Concrete binding for the follow-back popup. A static table maps the three child view ids to
 * slots 1 to 3, and the constructor scans the root once into a four-slot array whose slot 0 is the
 * root ConstraintLayout. Nothing is bound, so the dirty flags only move between set and cleared:
 * invalidateAll sets them and requests a rebind, and executeBindings clears them.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class LayoutFollowBackPopupBindingImpl extends LayoutFollowBackPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns. The constructor reads slots 1, 3
        // and 2 to match the superclass parameter order of avatar, chat and second avatar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarIv, 1);
        sViewsWithIds.put(R.id.meAvatarIv, 2);
        sViewsWithIds.put(R.id.chat, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutFollowBackPopupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFollowBackPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[2]
            );
        // The root is not in sViewsWithIds; it takes slot 0.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so the library can return it for that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so a fresh instance reports pending bindings
            // even before invalidateAll runs.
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
        // Nothing is bound; only the dirty flags are cleared.
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
