/*
 * Declares the data-binding class for the layout_tag_ai_set_avatar_suc_popup layout, which exposes
 * a single child view, a UserAvatarView. Each inflate and bind overload hands off to
 * ViewDataBinding. The component is either passed explicitly or taken from DataBindingUtil's
 * default.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.view.common.UserAvatarView;

/**
 * Abstract: the static methods below return instances created by ViewDataBinding, typed as this
 * class.
 */
public abstract class LayoutTagAiSetAvatarSucPopupBinding extends ViewDataBinding {
    @NonNull
    public final UserAvatarView avatarIv;

    /**
     * The component, root view and _localFieldCount are forwarded unchanged to ViewDataBinding;
     * avatarIv is stored as given.
     */
    public LayoutTagAiSetAvatarSucPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, UserAvatarView avatarIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarIv = avatarIv;
    }

    @NonNull
    public static LayoutTagAiSetAvatarSucPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTagAiSetAvatarSucPopupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_ai_set_avatar_suc_popup, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTagAiSetAvatarSucPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutTagAiSetAvatarSucPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the inflated view comes back unattached and
        // the caller must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_ai_set_avatar_suc_popup, null, false, component);
    }

    public static LayoutTagAiSetAvatarSucPopupBinding bind(@NonNull View view) {
        // Uses the default component, like the parameterless inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTagAiSetAvatarSucPopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for view; the result is cast
        // to this class.
        return (LayoutTagAiSetAvatarSucPopupBinding)ViewDataBinding.bind(component, view, R.layout.layout_tag_ai_set_avatar_suc_popup);
    }
}
