package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * This class provides a ViewDataBinding for frag_search_result
 *
 */
public abstract class FragSearchResultBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The recycler view comes from the layout by id and is fixed once construction ends.
     */
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * @param bindingComponent Dependency injection component for binding.
     *
     * @param root The root view of the layout that requires binding.
     *
     * @param localFieldCount The number of fields that require binding in the layout.
     */
    public FragSearchResultBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.recyclerview.widget.RecyclerView rv) {
        // localFieldCount is the number of observable fields the layout watches. The Impl passes 0
        // because nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.rv = rv;
    }


    public static FragSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragSearchResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root.
        // Otherwise root only supplies layout params.
        return ViewDataBinding.<FragSearchResultBinding>inflateInternal(inflater, R.layout.frag_search_result, root, attachToRoot, component);
    }

    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragSearchResultBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the inflated view is detached and uses default layout params.
        return ViewDataBinding.<FragSearchResultBinding>inflateInternal(inflater, R.layout.frag_search_result, null, false, component);
    }

    public static FragSearchResultBinding bind(View view) {
        // Passes the default component, matching the inflate overloads above.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragSearchResultBinding bind(View view, Object component) {
        // The view must be the root of a frag_search_result layout. The cast assumes the binding
        // returned for that layout id is of this type.
        return (FragSearchResultBinding)bind(component, view, R.layout.frag_search_result);
    }
}
