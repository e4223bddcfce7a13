/*
 * The concrete binding for the group explore layout, which has no variables and no expressions.
 * Construction walks the inflated tree once to fill an eleven-slot array, hands the slots to the
 * parent constructor and tags the root with this binding. The dirty flags start with every bit
 * set, drop to a single bit after invalidateAll, and reach zero after executeBindings, which does
 * nothing else.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class FragmentSocialGroupExploreNewBindingImpl extends FragmentSocialGroupExploreNewBinding  {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and slot 0 is left for the root, so the
     * ids use slots 1 to 10.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarLayout, 1);
        sViewsWithIds.put(R.id.follow_dot, 2);
        sViewsWithIds.put(R.id.searchIcon, 3);
        sViewsWithIds.put(R.id.ivAdd, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.layoutConnectError, 6);
        sViewsWithIds.put(R.id.ivError, 7);
        sViewsWithIds.put(R.id.tvError, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentSocialGroupExploreNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and stores each view listed in sViewsWithIds at
        // its slot, giving an array of length 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSocialGroupExploreNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in field order, not slot order: ivAdd is slot 4 but the third view
        // argument, and searchIcon is slot 3 but the sixth; localFieldCount is 0 because no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[10]
            );
        // Slot 0 holds the layout's root, whose tag is cleared; setRootTag then stores this
        // binding on root so that later bind calls can find it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps mDirtyFlags consistent with hasPendingBindings and executeBindings when
        // they run on other threads, and requestRebind then schedules the pass that clears the
        // flag.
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
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flags, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
