/*
 * Binds the text content layout, whose FrameLayout root also serves as textFrame. inflate builds
 * the tree, and bind finds the one required child, the TimeInLineTextLayout, by ID. If that child
 * is missing, bind throws a NullPointerException naming it instead of returning a binding.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_message_adapter_content_text}
 */
public final class ChatMinimalistMessageAdapterContentTextBinding implements ViewBinding {
    /**
     * The same instance as textFrame.
     */
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout textFrame;

    @NonNull
    public final TimeInLineTextLayout textMessageLayout;

    private ChatMinimalistMessageAdapterContentTextBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout textFrame, @NonNull TimeInLineTextLayout textMessageLayout) {
        this.rootView = rootView;
        this.textFrame = textFrame;
        this.textMessageLayout = textMessageLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach, so the caller must add the
        // returned root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added below only when attachToParent is true. A null
        // parent together with true fails at addView.
        View root = inflater.inflate(R.layout.chat_minimalist_message_adapter_content_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentTextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // There is no lookup for textFrame because it is the root. The cast to FrameLayout
            // throws ClassCastException for any other root type.
            FrameLayout textFrame = (FrameLayout) rootView;
            id = R.id.text_message_layout;
            TimeInLineTextLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (textMessageLayout == null) {
                break missingId;
            }
            return new ChatMinimalistMessageAdapterContentTextBinding((FrameLayout) rootView, textFrame,
                    textMessageLayout);
        }
        // With a single lookup, id here is always R.id.text_message_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
