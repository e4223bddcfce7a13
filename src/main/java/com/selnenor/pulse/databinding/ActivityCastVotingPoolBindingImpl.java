/*
 * Concrete binding for activity_cast_voting_pool. The layout declares no variables, so binding
 * reduces to a dirty flag. The constructor maps the view tree into a fifteen-slot array through
 * sViewsWithIds, passes slots 1 to 14 to the parent and keeps slot 0 as the root. It then marks
 * everything dirty and requests a rebind, whose executeBindings call only clears the flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.manager.video.view.VideoRecyclerView;
import com.selnenor.pulse.ui.social.square.view.GradientRoundProgressView;
import com.calnotro.common.widget.TitleBar;
import com.calnotro.common.widget.imageview.CircleImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.view.text.view.TagTextView;

public class ActivityCastVotingPoolBindingImpl extends ActivityCastVotingPoolBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns each child ID a slot from 1 to 14 in layout order; slot 0 holds the root, so
     * mapBindings is given 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.time, 2);
        sViewsWithIds.put(R.id.icon_vote_pool_pulse, 3);
        sViewsWithIds.put(R.id.icon_vote_pool_pulse_value, 4);
        sViewsWithIds.put(R.id.progress_bar_fl, 5);
        sViewsWithIds.put(R.id.progress_bar_bg, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
        sViewsWithIds.put(R.id.imageOne, 8);
        sViewsWithIds.put(R.id.imageTwo, 9);
        sViewsWithIds.put(R.id.imageThree, 10);
        sViewsWithIds.put(R.id.pulsers_voted, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.emptyView, 14);
    }
    /**
     * -1 sets every bit, so the binding reads as dirty even before invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityCastVotingPoolBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityCastVotingPoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-parameter mapping, for example: emptyView takes slot 14, imageThree slot 10,
        // imageTwo slot 9 and toolbar slot 1, matching sViewsWithIds. Reordering either side
        // without the other would hand a view to the wrong field or fail the cast.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[14]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (CircleImageView) bindings[8]
                , (CircleImageView) bindings[10]
                , (CircleImageView) bindings[9]
                , (GradientRoundProgressView) bindings[7]
                , (ImageView) bindings[6]
                , (FrameLayout) bindings[5]
                , (TagTextView) bindings[11]
                , (SmartRefreshLayout) bindings[12]
                , (VideoRecyclerView) bindings[13]
                , (TextView) bindings[2]
                , (TitleBar) bindings[1]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings is true until that
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Done under the lock that executeBindings and hasPendingBindings also take, so the
            // reads and writes of the flag do not interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the initial -1 or 0x1.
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
            // Nothing to evaluate, so clearing the flag is the only work.
            mDirtyFlags = 0;
        }
    }
}
