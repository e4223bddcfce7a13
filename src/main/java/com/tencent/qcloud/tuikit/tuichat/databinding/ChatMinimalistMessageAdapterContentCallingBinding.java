/*
 * Binds the calling-message content layout, whose LinearLayout root is also exposed as
 * callingLayout. inflate builds the view tree and hands it to bind. bind looks up the two icons
 * and the text layout by ID and stores them in public final fields for callers to fill in. A
 * failed lookup stops bind with a NullPointerException naming the first missing ID, so a returned
 * binding never holds a null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_message_adapter_content_calling}
 */
public final class ChatMinimalistMessageAdapterContentCallingBinding implements ViewBinding {
    /**
     * Same object as callingLayout, since bind casts the one root for both.
     */
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout callingLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TimeInLineTextLayout textMessageLayout;

    private ChatMinimalistMessageAdapterContentCallingBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout callingLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull TimeInLineTextLayout textMessageLayout) {
        this.rootView = rootView;
        this.callingLayout = callingLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.textMessageLayout = textMessageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater does not turn the root's layout_ attributes into layout
        // params, so they only take effect once the caller adds the view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentCallingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only lets the inflater build matching layout params here. The view is
        // added below only when asked, and a true attachToParent with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.chat_minimalist_message_adapter_content_calling, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentCallingBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            // The root itself serves as the calling layout. This cast throws ClassCastException if
            // the inflated root is not a LinearLayout.
            LinearLayout callingLayout = (LinearLayout) rootView;
            id = R.id.left_icon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }
            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }
            id = R.id.text_message_layout;
            TimeInLineTextLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (textMessageLayout == null) {
                break missingId;
            }
            return new ChatMinimalistMessageAdapterContentCallingBinding((LinearLayout) rootView, callingLayout,
                    leftIcon, rightIcon, textMessageLayout);
        }
        // Example: if right_icon is absent, id still holds R.id.right_icon when the block is left,
        // so the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
