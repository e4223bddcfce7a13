/*
 * Concrete binding for activity_cast_your_voting. With no variables, its binding work is limited
 * to a dirty flag. The constructor maps the view tree into five slots through sViewsWithIds, gives
 * slots 1 to 4 to the parent constructor and keeps slot 0 as the root. It then marks the binding
 * dirty and requests a rebind; executeBindings only clears the flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityCastYourVotingBindingImpl extends ActivityCastYourVotingBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Child ID to slot index; slot 0 is the root, so four IDs need an array of 5.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.emptyView, 4);
    }
    /**
     * -1 has every bit set, so the binding starts out dirty; invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityCastYourVotingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCastYourVotingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by index from sViewsWithIds, for example emptyView from slot 4 and rv
        // from slot 3, independent of argument order.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (SmartRefreshLayout) bindings[2]
                , (VideoRecyclerView) bindings[3]
                , (TitleBar) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can retrieve it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; until it runs, hasPendingBindings reports true.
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
            // No expressions exist, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
