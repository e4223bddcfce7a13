/*
 * Concrete binding for the tips popup layout: a ConstraintLayout root with one ImageView, which is
 * passed up to the abstract binding's exposed field. Construction maps the tree into a two-slot
 * array, keeps slot 0 as the root, records the binding on the root view and then invalidates
 * itself so that a rebind is requested. Its only state is the dirty flag, which is read and
 * written under the instance lock.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class LayoutTagAiSetAvatarTipsPopupBindingImpl extends LayoutTagAiSetAvatarTipsPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array receives the forward icon view. Slot 0 is reserved for the
        // root, hence the count of 2 passed to mapBindings.
        sViewsWithIds.put(R.id.svg_tag_ai_set_avatar_tips_forward, 1);
    }

    public LayoutTagAiSetAvatarTipsPopupBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutTagAiSetAvatarTipsPopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
, (ImageView) bindings[1]
);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1, so hasPendingBindings reports true until executeBindings has
        // run.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no variables, so only the dirty state is cleared.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
