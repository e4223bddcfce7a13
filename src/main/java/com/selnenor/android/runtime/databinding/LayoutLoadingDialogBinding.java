/*
 * Data-binding class for the layout_loading_dialog layout, exposing its loadingIv image view.
 * Every inflate and bind overload resolves to ViewDataBinding with that layout id. The overloads
 * without a component pass DataBindingUtil's default component, and the component-taking ones are
 * deprecated.
 */
package com.selnenor.android.runtime.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.selnenor.pulse.R;

public abstract class LayoutLoadingDialogBinding extends ViewDataBinding {
    @NonNull
    public final ImageView loadingIv;

    /**
     * The image view is passed in already resolved from the layout, so the field is final and set
     * once.
     */
    public LayoutLoadingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         ImageView loadingIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingIv = loadingIv;
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot) {
        // Delegates to the component overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_loading_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, leaving the caller to add the root view.
        return ViewDataBinding.<LayoutLoadingDialogBinding>inflateInternal(inflater, R.layout.layout_loading_dialog, null, false, component);
    }

    @NonNull
    public static LayoutLoadingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @Nullable
    public static LayoutLoadingDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Lets ViewDataBinding look up the binding for this layout id on an existing view and
        // casts it to this type.
        return (LayoutLoadingDialogBinding) ViewDataBinding.<LayoutLoadingDialogBinding>bind(component, view, R.layout.layout_loading_dialog);
    }
}
