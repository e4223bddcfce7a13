/*
 * Concrete binding for the personal QR code layout. Its constructor has mapBindings fill a 16-slot
 * array, with the ConstraintLayout root in slot 0 and the fifteen IDs of sViewsWithIds in slots 1
 * to 15. It then passes those views to the abstract parent in that class's alphabetical parameter
 * order. No variables or observed fields exist, so the invalidateAll, requestRebind and
 * executeBindings cycle only sets and clears mDirtyFlags.
 */
package com.selnenor.pulse.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityPersonalQrCodeBindingImpl extends ActivityPersonalQrCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order the IDs are listed here, starting at 1. The constructor's casts
        // rely on these numbers, so moving an entry means updating both places.
        sViewsWithIds.put(R.id.topLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.layoutContent, 3);
        sViewsWithIds.put(R.id.layoutUser, 4);
        sViewsWithIds.put(R.id.ivAvtar, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.addressTv, 7);
        sViewsWithIds.put(R.id.layoutQrCode, 8);
        sViewsWithIds.put(R.id.ivQrCode, 9);
        // The layout ID here is ivAvtar_center while the field it feeds is ivAvtarCenter; slot 10
        // connects them.
        sViewsWithIds.put(R.id.ivAvtar_center, 10);
        sViewsWithIds.put(R.id.tvGroupName, 11);
        sViewsWithIds.put(R.id.qr_opt, 12);
        sViewsWithIds.put(R.id.qr_save_pic, 13);
        sViewsWithIds.put(R.id.qr_scan, 14);
        sViewsWithIds.put(R.id.qr_share, 15);
    }
    /**
     * The root is kept privately as a ConstraintLayout; the parent class exposes only the mapped
     * children.
     */
    private final ConstraintLayout mboundView0;

    public ActivityPersonalQrCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus the fifteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts read slots by number, not in sequence. For example, addressTv comes from slot 7
        // because R.id.addressTv is the seventh entry in sViewsWithIds.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (CircleImageView) bindings[5]
            , (CircleImageView) bindings[10]
            , (AppCompatImageView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (FrameLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (TitleBar) bindings[2]
            , (StatusBarInsetView) bindings[1]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            );
        // The root cast requires the layout's top view to be a ConstraintLayout. Its tag is
        // cleared after mapBindings has run, and setRootTag then associates this binding with
        // root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value of mDirtyFlags, which field initialization
                // sets after the super constructor returns.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is pending, from invalidateAll until
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variableId and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flag and writes to no view, so hasPendingBindings turns false here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
