/*
 * Declares the data-binding base type for the activity_tag_avatar_list layout and exposes its
 * refresh layout, list and title bar as fields. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's ID. The library
 * builds the concrete subclass for that layout, and the static methods cast it back to this type.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTagAvatarListBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView rv;
    public final TitleBar toolbar;

    /**
     * Called by the concrete subclass with views it has already located; localFieldCount tells the
     * base class how many observable fields it tracks.
     */
    public ActivityTagAvatarListBinding(Object bindingComponent, View root, int localFieldCount,
            SmartRefreshLayout refreshLayout, RecyclerView rv, TitleBar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.toolbar = toolbar;
    }


    /**
     * DataBindingUtil.getDefaultComponent() runs first on every non-deprecated entry point. The deprecated overloads below do
     * not call it.
     */
    public static ActivityTagAvatarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTagAvatarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityTagAvatarListBinding>inflateInternal(inflater, R.layout.activity_tag_avatar_list, root, attachToRoot, bindingComponent);
    }


    public static ActivityTagAvatarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTagAvatarListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and no attach, so the tree comes back detached and without layout params
        // from a container.
        return ViewDataBinding.<ActivityTagAvatarListBinding>inflateInternal(inflater, R.layout.activity_tag_avatar_list, null, false, bindingComponent);
    }


    public static ActivityTagAvatarListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ActivityTagAvatarListBinding bind(View view, Object bindingComponent) {
        // The library picks the binding class from the layout ID, and the cast holds because that
        // ID is this type's own layout.
        return (ActivityTagAvatarListBinding)bind(bindingComponent, view, R.layout.activity_tag_avatar_list);
    }
}
