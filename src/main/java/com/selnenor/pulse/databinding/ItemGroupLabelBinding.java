/*
 * Holds the single title TextView of the group label layout R.layout.item_group_label and creates
 * it through data binding. The three non-deprecated methods fill in DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The root view is
 * not exposed here; ItemGroupLabelBindingImpl keeps it privately.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

public abstract class ItemGroupLabelBinding extends ViewDataBinding {

    public final TextView tvItemTitle;

    public ItemGroupLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvItemTitle) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemTitle = tvItemTitle;
    }

    public static ItemGroupLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ItemGroupLabelBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGroupLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // With attachToRoot false, root (if given) only supplies layout parameters and the row is
        // not added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_label, root, attachToRoot, component);
    }

    @Deprecated
    public static ItemGroupLabelBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_group_label, null, false, component);
    }

    @Deprecated
    public static ItemGroupLabelBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The layout id selects the binding class, so the cast holds only when view was inflated
        // from R.layout.item_group_label.
        return (ItemGroupLabelBinding) ViewDataBinding.bind(component, view, R.layout.item_group_label);
    }
}
