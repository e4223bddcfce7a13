/*
 * Declares the data-binding holder for the activity_group_block_user_list layout, with a
 * RecyclerView for the block list, a SmartRefreshLayout and a ToolbarView as fields. The overloads
 * without a component supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads inflate or bind by layout id through ViewDataBinding, so the object
 * returned is the binding instance created for this layout.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.ToolbarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupBlockUserListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView blockListRv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ToolbarView toolbar;

    /**
     * Fields are assigned in parameter order, so a subclass must pass the list, the refresh layout
     * and the toolbar in that order.
     */
    public ActivityGroupBlockUserListBinding(Object bindingComponent, View root_, int localFieldCount
        , RecyclerView blockListRv, SmartRefreshLayout refreshLayout, ToolbarView toolbar) {
        super(bindingComponent, root_, localFieldCount);
        this.blockListRv = blockListRv;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGroupBlockUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGroupBlockUserListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupBlockUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGroupBlockUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflating by layout id lets DataBindingUtil pick the binding class registered for
        // activity_group_block_user_list.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_block_user_list, root, attachToRoot, component);
    }
    
    @Deprecated
    public static ActivityGroupBlockUserListBinding bind(View view, Object component) {
        // Casts the result; the view must come from this layout, since its id is what bind
        // resolves.
        return (ActivityGroupBlockUserListBinding)bind(component, view, R.layout.activity_group_block_user_list);
    }
    
    @Deprecated
    @NonNull
    public static ActivityGroupBlockUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Always inflates with no parent and without attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_group_block_user_list, null, false, component);
    }
}
