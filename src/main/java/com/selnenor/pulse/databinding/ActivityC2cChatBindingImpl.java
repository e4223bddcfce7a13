/*
 * Concrete binding for activity_c2c_chat: a static table assigns each id'd child view a slot,
 * mapBindings fills an array of views by those slots, and the private constructor passes the slots
 * on to the base class. The layout has no bound expressions, so the dirty flag only records that a
 * rebind is pending; executeBindings clears it and does nothing else. The constructor ends by
 * marking everything dirty and requesting a rebind.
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

public class ActivityC2cChatBindingImpl extends ActivityC2cChatBinding  {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // eight ids fill slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.layoutNameAndTag, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.ivOfficial, 4);
        sViewsWithIds.put(R.id.addressSelectView, 5);
        sViewsWithIds.put(R.id.follow, 6);
        sViewsWithIds.put(R.id.c2c_chat_more, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityC2cChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 covers the root plus the eight mapped ids, matching the highest slot used, 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityC2cChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, which matches onFieldChange returning false. Arguments
        // follow the base constructor's order, not slot order: follow, mapped to 6 above, is
        // bindings[6] cast to FollowTextView.
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.social.group.view.AddressSelectView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the mapping step reads on the root, then setRootTag stores this binding
        // on the root view so it can be found from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this sets it to 1 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, as there is only one thing to mark dirty, the whole
                // binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones start value, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value; this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so executing only clears the dirty flag under the same lock
            // used to set it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
