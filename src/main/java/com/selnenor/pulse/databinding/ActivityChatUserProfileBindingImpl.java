/*
 * Concrete data-binding class for activity_chat_user_profile. The public constructor has the
 * data-binding runtime walk the view tree once, storing each view listed in sViewsWithIds at its
 * index in a 19-slot array, then passes those slots to the abstract parent's fields. The layout
 * has no variables or expressions, so the dirty-flag methods only track whether a rebind is
 * pending, and executeBindings clears the flag without writing to any view.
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

public class ActivityChatUserProfileBindingImpl extends ActivityChatUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root
        // LinearLayout, so the 18 IDs take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.avatarLayout, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.follow, 4);
        sViewsWithIds.put(R.id.pin_cl, 5);
        sViewsWithIds.put(R.id.ic_pin, 6);
        sViewsWithIds.put(R.id.pin_title, 7);
        sViewsWithIds.put(R.id.pin_sub_title, 8);
        sViewsWithIds.put(R.id.pin_switch, 9);
        sViewsWithIds.put(R.id.mute_cl, 10);
        sViewsWithIds.put(R.id.ic_mute, 11);
        sViewsWithIds.put(R.id.mute_title, 12);
        sViewsWithIds.put(R.id.pin_sub_mute, 13);
        sViewsWithIds.put(R.id.mute_switch, 14);
        sViewsWithIds.put(R.id.report_cl, 15);
        sViewsWithIds.put(R.id.ic_report, 16);
        sViewsWithIds.put(R.id.report_title, 17);
        sViewsWithIds.put(R.id.mute_sub_title, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChatUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the root slot plus the 18 mapped IDs. It must stay one more than the largest index
        // above, or the constructor's bindings[18] read goes out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ActivityChatUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // icMute is bindings[11] because R.id.ic_mute maps to 11, while icPin is bindings[6].
        super(bindingComponent, root, 0
                , (com.selnenor.pulse.ui.view.common.UserAvatarView) bindings[2]
                , (com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView) bindings[4]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (com.selnenor.android.runtime.widget.SelnenorSwitch) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (com.selnenor.android.runtime.widget.SelnenorSwitch) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (com.calnotro.common.widget.ToolbarView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for "everything", since the layout has no variables that would
            // need separate bits.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (localFieldCount is 0), so there is never a change to
        // act on, and returning false requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag, because no expression writes to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
