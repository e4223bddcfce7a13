package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * This class provides a ViewDataBinding for frag_tag_collection_list
 *
 */
public abstract class FragTagCollectionListBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Six views looked up by id. The constructor parameters take them in alphabetical order, not
     * in the order they sit in the layout.
     */
    public final android.widget.TextView emptyGoTv;
    public final android.widget.TextView emptyTv;
    public final android.widget.LinearLayout emptyView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rv;
    public final android.widget.TextView tagTitle;

    /**
     * @param bindingComponent Dependency injection component for binding.
     *
     * @param root The root view of the layout that requires binding.
     *
     * @param localFieldCount The number of fields that require binding in the layout.
     */
    public FragTagCollectionListBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView emptyGoTv
        , android.widget.TextView emptyTv
        , android.widget.LinearLayout emptyView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv
        , android.widget.TextView tagTitle) {
        // Fields are assigned after super, so they are null during the base constructor.
        super(bindingComponent, root, localFieldCount);
        this.emptyGoTv = emptyGoTv;
        this.emptyTv = emptyTv;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
        this.tagTitle = tagTitle;
    }


    public static FragTagCollectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Binding goes through the deprecated overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragTagCollectionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragTagCollectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot only takes effect with a non-null root. Otherwise the result is a detached
        // tree.
        return ViewDataBinding.<FragTagCollectionListBinding>inflateInternal(inflater, R.layout.frag_tag_collection_list, root, attachToRoot, component);
    }

    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragTagCollectionListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragTagCollectionListBinding>inflateInternal(inflater, R.layout.frag_tag_collection_list, null, false, component);
    }

    public static FragTagCollectionListBinding bind(View view) {
        // The default component, the same as every other short overload in this class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragTagCollectionListBinding bind(View view, Object component) {
        // Fails unless view is the root of frag_tag_collection_list. The result is cast to this
        // binding's type.
        return (FragTagCollectionListBinding)bind(component, view, R.layout.frag_tag_collection_list);
    }
}
