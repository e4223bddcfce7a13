/*
 * Holds the concrete data binding for the casts square screen. The public constructor walks the
 * view tree once through mapBindings, which uses sViewsWithIds to put each view with an id into a
 * fixed slot of a 12-entry array. The private constructor then hands slots 1 to 11 to the
 * superclass fields and keeps slot 0 as its own LinearLayout. There are no variables or observed
 * fields, so mDirtyFlags is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class FragmentCastsSquareBindingImpl extends FragmentCastsSquareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatarLayout, 1);
        sViewsWithIds.put(R.id.follow_dot, 2);
        sViewsWithIds.put(R.id.redPacketIconFl, 3);
        sViewsWithIds.put(R.id.redPacketIcon, 4);
        sViewsWithIds.put(R.id.iv_dot, 5);
        sViewsWithIds.put(R.id.marquee_rv, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.contentView, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.goVotePool, 10);
        sViewsWithIds.put(R.id.publishPostIv, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCastsSquareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 plus the eleven ids mapped above, so adding an id to the map needs a larger
        // count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCastsSquareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reacting. The arguments follow the superclass parameter order, not slot order, so
        // bindings[8] comes second.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (com.selnenor.pulse.ui.social.transaction.redpacket.view.marquee.MarqueeRecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.selnenor.android.view.flycotablayout.SlidingTabLayout) bindings[7]
            , (com.calnotro.common.widget.viewpages.SuperViewPager) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is ever set because nothing is bound, and hasPendingBindings treats
                // any nonzero value as pending.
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
