/*
 * Binds the item_group_profile_owner_modecator layout. During construction it maps the root and
 * the five id-tagged views into a six-slot array and hands them to the parent as typed fields. No
 * variables or observed fields exist, so a rebind only clears a dirty flag.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.flexbox.FlexboxLayout;
import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemGroupProfileOwnerModecatorBindingImpl extends ItemGroupProfileOwnerModecatorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatarIv, 1);
        sViewsWithIds.put(R.id.layoutNameAndTag, 2);
        sViewsWithIds.put(R.id.nickNameTv, 3);
        sViewsWithIds.put(R.id.tvRole, 4);
        sViewsWithIds.put(R.id.tvXLogo, 5);
    }

    public ItemGroupProfileOwnerModecatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemGroupProfileOwnerModecatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (FlexboxLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        // Clears any tag the layout placed on the root. setRootTag then stores this binding on the
        // root so later lookups can find it.
        this.container.setTag(null);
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
        // Nothing is pushed to views; resetting the flags is all a rebind does, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
