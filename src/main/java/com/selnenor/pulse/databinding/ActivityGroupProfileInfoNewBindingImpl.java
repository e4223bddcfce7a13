/*
 * Concrete binding for the group profile layout. It maps view IDs to slots in an array, and
 * mapBindings fills that array in one walk of the view tree; each slot is then passed to the
 * superclass constructor. No variables or observed fields are kept, so the rebind cycle tracks a
 * single dirty flag. invalidateAll sets that flag and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class ActivityGroupProfileInfoNewBindingImpl extends ActivityGroupProfileInfoNewBinding  {

    /**
     * Null, so mapBindings resolves only the IDs listed in sViewsWithIds and no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each ID maps to its index in the bindings array; index 0 is reserved for the root view,
        // which is why the indices run from 1 to 16 and the array has 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.title_back, 3);
        sViewsWithIds.put(R.id.tvTitleName, 4);
        sViewsWithIds.put(R.id.tvTitleMember, 5);
        sViewsWithIds.put(R.id.ivAvatarTitle, 6);
        sViewsWithIds.put(R.id.ivChain, 7);
        sViewsWithIds.put(R.id.group_appbar_layout, 8);
        sViewsWithIds.put(R.id.home_group_title_layout, 9);
        sViewsWithIds.put(R.id.avatarNameView, 10);
        sViewsWithIds.put(R.id.funcView, 11);
        sViewsWithIds.put(R.id.tagDescView, 12);
        sViewsWithIds.put(R.id.ownerModeratorView, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.view_pager, 15);
        sViewsWithIds.put(R.id.join, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityGroupProfileInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 17 views: slot 0 is the root ConstraintLayout and slots 1 to 16 hold
        // the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityGroupProfileInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in index order; for example
        // avatarNameView is slot 10, join is slot 16 and viewPager is slot 15. The 0 tells the
        // base class that no local fields are observed.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.social.group.view.GroupProfileAvatarNameView) bindings[10]
            , (com.selnenor.pulse.ui.social.group.view.GroupProfileFuncView) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (com.selnenor.android.runtime.drawable.RoundedImageView) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (com.selnenor.pulse.ui.social.group.view.GroupProfileOwnerModeratorView) bindings[13]
            , (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[14]
            , (com.selnenor.pulse.ui.social.group.view.GroupProfileTagDescView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.selnenor.android.runtime.fitwindow.StatusBarInsetView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared once mapping is done; setRootTag then records this binding on
        // root so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a pending rebind, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs because 0x1 is the only flag bit used. The field
                // starts with all bits set and is replaced by 0x1 through the constructor's call
                // to this method.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: for any variableId and value the views stay unchanged, and the method
        // returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields registered there is nothing to react to, so no rebind is
        // requested.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there are no expressions to evaluate, so no view is
            // changed here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
