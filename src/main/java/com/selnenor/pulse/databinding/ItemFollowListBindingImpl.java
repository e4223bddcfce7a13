/*
 * Concrete binding for the follow-list row: it finds the row's views once through mapBindings and
 * tracks only whether a rebind is pending, since the layout declares no variables. Construction
 * maps the views, hands them to ItemFollowListBinding, tags the root and marks the binding dirty.
 * executeBindings later clears the flag without writing to any view. Each method that touches
 * mDirtyFlags holds the instance lock.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import com.selnenor.pulse.R;

public class ItemFollowListBindingImpl extends ItemFollowListBinding {

    @androidx.annotation.Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each view id maps to a slot in the bindings array, and slot 0 is left for the root, so
        // mapBindings is asked for 6 slots for these five ids.
        sViewsWithIds.put(R.id.avatarLayout, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.totalAmount, 3);
        sViewsWithIds.put(R.id.followers, 4);
        sViewsWithIds.put(R.id.go_follow, 5);
    }

    public ItemFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFollowListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, Object[] bindings) {
        // Slots reach the super parameters by view, not in order: R.id.followers was stored at 4,
        // so bindings[4] becomes followers, while bindings[0] becomes container.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView) bindings[5]
            , (com.view.text.view.TagTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the root's tag, then setRootTag stores this binding on root so a later bind on
        // the same view finds it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; this replaces the
                // all-ones initial value during construction.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
