package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * This class provides a ViewDataBinding for frag_wallet_token
 *
 */
public abstract class FragWalletTokenBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The included empty-data layout as its own binding. It is null when the Impl finds no view in
     * its slot.
     */
    public final com.selnenor.pulse.databinding.CommonLayoutEmptyDataBinding layoutEmpty;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView rv;

    /**
     * @param bindingComponent Dependency injection component for binding.
     *
     * @param root The root view of the layout that requires binding.
     *
     * @param localFieldCount The number of fields that require binding in the layout.
     */
    public FragWalletTokenBinding(Object bindingComponent, View root, int localFieldCount
        , com.selnenor.pulse.databinding.CommonLayoutEmptyDataBinding layoutEmpty
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv) {
        // The Impl always passes localFieldCount 0, so nothing is observed.
        super(bindingComponent, root, localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }


    public static FragWalletTokenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragWalletTokenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragWalletTokenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot adds the tree to root only when root is non-null.
        return ViewDataBinding.<FragWalletTokenBinding>inflateInternal(inflater, R.layout.frag_wallet_token, root, attachToRoot, component);
    }

    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragWalletTokenBinding inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent and left unattached.
        return ViewDataBinding.<FragWalletTokenBinding>inflateInternal(inflater, R.layout.frag_wallet_token, null, false, component);
    }

    public static FragWalletTokenBinding bind(View view) {
        // Forwards the default component, as the other short overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragWalletTokenBinding bind(View view, Object component) {
        // view must be the root of frag_wallet_token, or binding fails. The result is cast to this
        // class.
        return (FragWalletTokenBinding)bind(component, view, R.layout.frag_wallet_token);
    }
}
