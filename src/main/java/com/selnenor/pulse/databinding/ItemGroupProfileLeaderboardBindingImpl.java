/*
 * Binds a leaderboard row layout. At construction the view tree is scanned once, and the views
 * whose ids appear in the slot table are placed in an array by slot number. That array is cast and
 * handed to the parent binding as its view fields. The row has no binding variables and no
 * observed fields, so its only state is a dirty-flag word: construction sets it, rebind checks
 * read it and executeBindings clears it.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ItemGroupProfileLeaderboardBindingImpl extends ItemGroupProfileLeaderboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rankTv, 1);
        sViewsWithIds.put(R.id.avatarIv, 2);
        sViewsWithIds.put(R.id.nickNameTv, 3);
        sViewsWithIds.put(R.id.leaderPointsTv, 4);
    }

    public ItemGroupProfileLeaderboardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGroupProfileLeaderboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. Each cast takes a slot from the table above; for
        // example, slot 2 (avatarIv) must be a circle image view or the cast fails.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
