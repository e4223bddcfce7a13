/*
 * Concrete binding for sb_view_c2c_chat_init that maps the inflated views into fields and runs an
 * empty binding pass. The constructor asks mapBindings to fill a seven-slot array, with slot 0
 * holding the root and slots 1 to 6 taken from sViewsWithIds, then passes the slots to the parent
 * constructor. mDirtyFlags, guarded by synchronizing on this, records whether a rebind is pending:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.qcloud.tuikit.tuichat.R;
import com.view.text.view.TagTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SbViewC2cChatInitBindingImpl extends SbViewC2cChatInitBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes read in the private constructor. For example,
        // net_worth goes to slot 6, which is cast to TagTextView and stored as netWorth.
        sViewsWithIds.put(R.id.userInfo, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.followers, 4);
        sViewsWithIds.put(R.id.cast, 5);
        sViewsWithIds.put(R.id.net_worth, 6);
    }
    private long mDirtyFlags;

    public SbViewC2cChatInitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SbViewC2cChatInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so nothing here is observed, and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (TagTextView) bindings[5]
            , (TagTextView) bindings[4]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[0]
            , (TagTextView) bindings[6]
            , (LinearLayout) bindings[1]
            );
        this.mDirtyFlags = -1L;
        // Clears the root's tag so setRootTag below can store this binding on the root for later
        // bind lookups.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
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
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as handled without storing anything.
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
}
