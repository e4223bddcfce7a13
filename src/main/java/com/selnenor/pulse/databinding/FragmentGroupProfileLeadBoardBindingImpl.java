/*
 * Supplies the concrete binding for fragment_group_profile_lead_board. mapBindings fills a
 * two-slot array, the RecyclerView comes from slot 1, and the SmartRefreshLayout is slot 0 itself,
 * so no separate root field is kept. With no variables or observed fields, mDirtyFlags alone
 * records a pending rebind.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class FragmentGroupProfileLeadBoardBindingImpl extends FragmentGroupProfileLeadBoardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only one id is mapped because the refresh layout takes slot 0; R.id.lead_board_rv must
        // stay at slot 1 to match the RecyclerView cast.
        sViewsWithIds.put(R.id.lead_board_rv, 1);
    }

    public FragmentGroupProfileLeadBoardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is slot 0 plus the single mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGroupProfileLeadBoardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // refreshLayout is the slot 0 view, so its tag is cleared through the superclass field
        // rather than through a separate root field.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound, and any nonzero value makes
                // hasPendingBindings true.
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
