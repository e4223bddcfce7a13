/*
 * Wraps the sb_view_parent_message_info_holder layout, whose root is itself the
 * ParentMessageInfoView, so no child lookups happen. rootView and parentMessageInfoView are the
 * same object in every instance, since bind passes the one cast view for both.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.ParentMessageInfoView;

public final class SbViewParentMessageInfoHolderBinding implements ViewBinding {
    @NonNull
    private final ParentMessageInfoView rootView;

    @NonNull
    public final ParentMessageInfoView parentMessageInfoView;

    private SbViewParentMessageInfoHolderBinding(@NonNull ParentMessageInfoView rootView,
            @NonNull ParentMessageInfoView parentMessageInfoView) {
        this.rootView = rootView;
        this.parentMessageInfoView = parentMessageInfoView;
    }

    @Override
    @NonNull
    public ParentMessageInfoView getRoot() {
        return rootView;
    }

    @NonNull
    public static SbViewParentMessageInfoHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SbViewParentMessageInfoHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sb_view_parent_message_info_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SbViewParentMessageInfoHolderBinding bind(@NonNull View rootView) {
        // An explicit check despite @NonNull, so a null argument fails here, with the message
        // rootView, instead of being stored in both fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here; nothing is searched for,
        // because the root is the only view this binding needs.
        ParentMessageInfoView parentMessageInfoView = (ParentMessageInfoView) rootView;
        return new SbViewParentMessageInfoHolderBinding((ParentMessageInfoView) rootView,
                parentMessageInfoView);
    }
}
