/*
 * Holds typed references to the four views of the blocked-user row R.layout.item_group_block_user
 * and creates them through data binding. The non-deprecated inflate and bind methods fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id.
 * ItemGroupBlockUserBindingImpl is the subclass that assigns these fields from its mapped views.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.imageview.CircleImageView;

/**
 * Holds the views of R.layout.item_group_block_user. avatar is the com.calnotro.common
 * CircleImageView, not the de.hdodenhof type used by the other rows here.
 */
public abstract class ItemGroupBlockUserBinding extends ViewDataBinding {

    public final CircleImageView avatar;
    /**
     * container is the row root; the subclass passes bindings[0] here.
     */
    public final ConstraintLayout container;
    public final TextView name;
    /**
     * unblockBtn is a plain TextView, and this class attaches no listener to it.
     */
    public final TextView unblockBtn;

    public ItemGroupBlockUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView avatar, ConstraintLayout container, TextView name,
            TextView unblockBtn) {
        // The subclass passes 0 as _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.name = name;
        this.unblockBtn = unblockBtn;
    }

    public static ItemGroupBlockUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupBlockUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupBlockUserBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupBlockUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the row
        // is added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_block_user, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemGroupBlockUserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null parent with false returns a detached row that has no parent-derived layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_block_user, null, false, component);
    }

    @Deprecated
    public static ItemGroupBlockUserBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind uses the layout id to choose the binding class, and the cast holds
        // only if view came from this layout.
        return (ItemGroupBlockUserBinding) ViewDataBinding.bind(component, view, R.layout.item_group_block_user);
    }
}
