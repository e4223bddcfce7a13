/*
 * Supplies the concrete binding for the tab item layout. The constructor maps the views into a
 * three-slot array keyed by the static id table, passes the slots to the base class and marks the
 * binding dirty. executeBindings then only clears that mark, as no variables or observed fields
 * are bound here.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class LayoutRedPacketChooseHoldTokensTabLayoutBindingImpl extends LayoutRedPacketChooseHoldTokensTabLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. Slots 1 and 2 go to the icon and the title by id; slot 0 holds the
        // root view, which the constructor casts to the LinearLayout.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout_icon, 1);
        sViewsWithIds.put(R.id.tab_layout_title, 2);
    }

    public LayoutRedPacketChooseHoldTokensTabLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutRedPacketChooseHoldTokensTabLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's tag once its slot is filled; setRootTag then records this binding on
        // the root so it can be found from the view later.
        this.tabLayoutLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because only invalidateAll and executeBindings write the
                // flag after its initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings first runs, since the constructor calls
            // invalidateAll.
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
            // Cleared under the same lock that invalidateAll and hasPendingBindings use for this
            // flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * This initializer runs after the superclass constructor returns; the constructor body's
     * invalidateAll then sets the flag to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
