/*
 * Declares the data-binding type for the activity_other_user_tag_collection_list layout and
 * exposes its FrameLayout container and TitleBar toolbar as fields. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * resource ID. The non-deprecated overloads first obtain DataBindingUtil.getDefaultComponent() and
 * pass it along. The class is abstract; the concrete ActivityOtherUserTagCollectionListBindingImpl
 * resolves the views and supplies them to this constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.selnenor.pulse.R;
import com.calnotro.common.widget.TitleBar;

public abstract class ActivityOtherUserTagCollectionListBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TitleBar toolbar;

    /**
     * _localFieldCount is passed straight to ViewDataBinding.
     * ActivityOtherUserTagCollectionListBindingImpl passes 0.
     */
    public ActivityOtherUserTagCollectionListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container
            , TitleBar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

    /**
     * Runs DataBindingUtil.getDefaultComponent() first, then falls through to the deprecated inflate(LayoutInflater, Object)
     * overload with that binding component.
     */
    public static ActivityOtherUserTagCollectionListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads do not call DataBindingUtil.getDefaultComponent(), so calling them directly skips it.
     */
    @Deprecated
    public static ActivityOtherUserTagCollectionListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // root and attachToRoot have the usual LayoutInflater meaning, and bindingComponent is
        // forwarded unchanged.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_tag_collection_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Adds only the default component lookup before delegating to the four-argument overload.
     */
    public static ActivityOtherUserTagCollectionListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherUserTagCollectionListBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // No parent is given, so the root inflates without parent layout parameters and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_other_user_tag_collection_list, null, false, bindingComponent);
    }

    /**
     * Same pattern as inflate: DataBindingUtil.getDefaultComponent(), then the deprecated overload with that binding
     * component.
     */
    public static ActivityOtherUserTagCollectionListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtherUserTagCollectionListBinding bind(View view, Object bindingComponent) {
        // The inherited ViewDataBinding.bind takes the component first and the view second, the
        // reverse of this method's parameters. Its result is cast to this binding type.
        return (ActivityOtherUserTagCollectionListBinding)bind(bindingComponent, view, R.layout.activity_other_user_tag_collection_list);
    }
}
