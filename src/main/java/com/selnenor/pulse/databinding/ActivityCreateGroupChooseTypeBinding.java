/*
 * Declares the three typed view fields of the activity_create_group_choose_type layout as an
 * abstract data-binding class, filled in by ActivityCreateGroupChooseTypeBindingImpl. Every static
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource ID. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). No missing-view check happens here; the fields hold
 * whatever the subclass passes in.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;

/**
 * A ViewDataBinding implementation for the activity_create_group_choose_type layout.
 */
public abstract class ActivityCreateGroupChooseTypeBinding extends ViewDataBinding {
    /**
     * Set from constructor arguments without null checks.
     */
    public final LinearLayout createGroupTypePrivate;
    public final LinearLayout createGroupTypePublic;
    public final ToolbarView toolbar;

    /**
     * The Impl passes 0 for _localFieldCount because this layout observes no fields.
     */
    public ActivityCreateGroupChooseTypeBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            LinearLayout createGroupTypePrivate,
            LinearLayout createGroupTypePublic,
            ToolbarView toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.createGroupTypePrivate = createGroupTypePrivate;
        this.createGroupTypePublic = createGroupTypePublic;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCreateGroupChooseTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateGroupChooseTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent
    ) {
        // A null parent with attach false leaves the inflated root detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group_choose_type, null, false, dataBindingComponent);
    }

    @NonNull
    public static ActivityCreateGroupChooseTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplies the default component so that both attach paths share one inflateInternal call.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateGroupChooseTypeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent
    ) {
        // attachToParent is forwarded unchanged, so the inflater itself adds the root to parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_group_choose_type, parent, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityCreateGroupChooseTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateGroupChooseTypeBinding bind(
            @NonNull View view,
            @Nullable Object dataBindingComponent
    ) {
        // The cast depends on ViewDataBinding.bind mapping this layout ID to
        // ActivityCreateGroupChooseTypeBindingImpl.
        return (ActivityCreateGroupChooseTypeBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_create_group_choose_type);
    }
}
