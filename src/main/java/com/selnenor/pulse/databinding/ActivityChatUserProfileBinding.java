/*
 * Declares typed view fields for the activity_chat_user_profile layout as an abstract data-binding
 * class. ActivityChatUserProfileBindingImpl supplies the concrete instances. Every static factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource ID.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). Unlike
 * the plain view bindings here, no lookup or missing-view check happens in this class: the fields
 * hold whatever the subclass passes to the constructor.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selnenor.android.runtime.widget.SelnenorSwitch;
import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.personal.follow.view.FollowTextView;
import com.selnenor.pulse.ui.view.common.UserAvatarView;
import com.calnotro.common.widget.ToolbarView;

/**
 * A ViewDataBinding implementation for the activity_chat_user_profile layout.
 */
public abstract class ActivityChatUserProfileBinding extends ViewDataBinding {
    /**
     * These fields carry no nullness annotations, and the constructor stores its arguments without
     * checking them.
     */
    public final UserAvatarView avatarLayout;
    public final FollowTextView follow;
    public final ImageView icMute;
    public final ImageView icPin;
    public final ImageView icReport;
    public final ConstraintLayout muteCl;
    public final TextView muteSubTitle;
    public final SelnenorSwitch muteSwitch;
    public final TextView muteTitle;
    public final ConstraintLayout pinCl;
    public final TextView pinSubMute;
    public final TextView pinSubTitle;
    public final SelnenorSwitch pinSwitch;
    public final TextView pinTitle;
    public final ConstraintLayout reportCl;
    public final TextView reportTitle;
    public final ToolbarView toolbar;
    public final TextView userName;

    /**
     * _localFieldCount sizes the observable-field tracking in ViewDataBinding. The Impl passes 0
     * because this layout observes nothing.
     */
    public ActivityChatUserProfileBinding(
            @Nullable Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            UserAvatarView avatarLayout,
            FollowTextView follow,
            ImageView icMute,
            ImageView icPin,
            ImageView icReport,
            ConstraintLayout muteCl,
            TextView muteSubTitle,
            SelnenorSwitch muteSwitch,
            TextView muteTitle,
            ConstraintLayout pinCl,
            TextView pinSubMute,
            TextView pinSubTitle,
            SelnenorSwitch pinSwitch,
            TextView pinTitle,
            ConstraintLayout reportCl,
            TextView reportTitle,
            ToolbarView toolbar,
            TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.follow = follow;
        this.icMute = icMute;
        this.icPin = icPin;
        this.icReport = icReport;
        this.muteCl = muteCl;
        this.muteSubTitle = muteSubTitle;
        this.muteSwitch = muteSwitch;
        this.muteTitle = muteTitle;
        this.pinCl = pinCl;
        this.pinSubMute = pinSubMute;
        this.pinSubTitle = pinSubTitle;
        this.pinSwitch = pinSwitch;
        this.pinTitle = pinTitle;
        this.reportCl = reportCl;
        this.reportTitle = reportTitle;
        this.toolbar = toolbar;
        this.userName = userName;
    }

    @NonNull
    public static ActivityChatUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload so that both paths share one inflateInternal call.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload takes the component as a plain Object. The non-deprecated forms pass the
     * default component.
     */
    @Deprecated
    @NonNull
    public static ActivityChatUserProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object dataBindingComponent
    ) {
        // A null parent with attach false leaves the inflated root detached from any container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_user_profile, null, false, dataBindingComponent);
    }

    @NonNull
    public static ActivityChatUserProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Supplies the default component so callers of this overload never deal with the
        // Object-typed parameter.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatUserProfileBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent,
            @Nullable Object dataBindingComponent
    ) {
        // inflateInternal inflates the layout and binds it in one step, and forwards
        // attachToParent unchanged to the inflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_user_profile, parent, attachToParent, dataBindingComponent);
    }

    @NonNull
    public static ActivityChatUserProfileBinding bind(@NonNull View view) {
        // Binds an existing view tree that must already come from activity_chat_user_profile.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityChatUserProfileBinding bind(
            @NonNull View view,
            @Nullable Object dataBindingComponent
    ) {
        // ViewDataBinding.bind picks the binding class by layout ID and returns the base type, so
        // this cast depends on this layout mapping to ActivityChatUserProfileBindingImpl.
        return (ActivityChatUserProfileBinding) ViewDataBinding.bind(dataBindingComponent, view, R.layout.activity_chat_user_profile);
    }
}
