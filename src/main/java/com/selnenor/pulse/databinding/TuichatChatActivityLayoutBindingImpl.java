/*
 * Concrete binding for the chat activity layout: the constructor maps the inflated tree into a
 * nine-slot array, passes slots 1 to 8 to the parent's typed fields and keeps slot 0 as the root
 * LinearLayout. mDirtyFlags, read and written under synchronized(this), tracks pending work.
 * Because setVariable stores nothing and onFieldChange reports no change, executeBindings only
 * clears the flags.
 */
package com.selnenor.pulse.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public class TuichatChatActivityLayoutBindingImpl extends TuichatChatActivityLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.follow goes to
        // slot 6, which the private constructor casts to FollowTextView. Slot 0 is kept for the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.layoutNameAndTag, 2);
        sViewsWithIds.put(R.id.user_name, 3);
        sViewsWithIds.put(R.id.ivOfficial, 4);
        sViewsWithIds.put(R.id.addressSelectView, 5);
        sViewsWithIds.put(R.id.follow, 6);
        sViewsWithIds.put(R.id.c2c_chat_more, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    private final android.widget.LinearLayout mboundView0;

    public TuichatChatActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 is one root slot plus the eight ids registered above; adding an id means
        // raising this count and adding a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TuichatChatActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selnenor.pulse.ui.social.group.view.AddressSelectView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root, so the binding can
        // later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flags and requests a first rebind as soon as the object is built.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports true for any variable id without storing a value.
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
    /**
     * Starts with every bit set, so hasPendingBindings already reports true before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
