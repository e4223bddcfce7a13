package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;

/**
 * This class provides a ViewDataBinding for frag_wallet_nfts
 *
 */
public abstract class FragWalletNftsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * A nested binding for the included empty-data layout. It can be null, because the Impl passes
     * null when that slot has no view.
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
    public FragWalletNftsBinding(Object bindingComponent, View root, int localFieldCount
        , com.selnenor.pulse.databinding.CommonLayoutEmptyDataBinding layoutEmpty
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView rv) {
        // localFieldCount is 0 from the Impl, so no observable fields are tracked.
        super(bindingComponent, root, localFieldCount);
        this.layoutEmpty = layoutEmpty;
        this.refreshLayout = refreshLayout;
        this.rv = rv;
    }


    public static FragWalletNftsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragWalletNftsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragWalletNftsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root is attached only when attachToRoot is true and root is non-null.
        return ViewDataBinding.<FragWalletNftsBinding>inflateInternal(inflater, R.layout.frag_wallet_nfts, root, attachToRoot, component);
    }

    /**
     * This method receives the LayoutInflater that is used to inflate the layout. This is useful if you use a special
     * LayoutInflater.
     */
    @Deprecated
    public static FragWalletNftsBinding inflate(LayoutInflater inflater, Object component) {
        // Detached inflation with no parent view.
        return ViewDataBinding.<FragWalletNftsBinding>inflateInternal(inflater, R.layout.frag_wallet_nfts, null, false, component);
    }

    public static FragWalletNftsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragWalletNftsBinding bind(View view, Object component) {
        // The view must be the root of a frag_wallet_nfts layout. The returned binding is cast to
        // this type.
        return (FragWalletNftsBinding)bind(component, view, R.layout.frag_wallet_nfts);
    }
}
