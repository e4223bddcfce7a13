/*
 * Binds the chatbot placeholder content layout. inflate builds the LinearLayout tree and passes it
 * to bind, which finds the image view and the text layout by ID. bind exposes them, along with the
 * root, as public final fields, and textFrame is the root itself rather than a child. Any missing
 * child ends bind in a NullPointerException naming that ID, so a partly filled binding is never
 * returned.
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
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_message_adapter_content_chatbot_placeholder}
 */
public final class ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding implements ViewBinding {
    /**
     * Returned by getRoot and the same instance as textFrame.
     */
    private final LinearLayout rootView;

    @NonNull
    public final ImageView contentImageIv;

    @NonNull
    public final LinearLayout textFrame;

    @NonNull
    public final TimeInLineTextLayout textMessageLayout;

    private ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView contentImageIv, @NonNull LinearLayout textFrame,
            @NonNull TimeInLineTextLayout textMessageLayout) {
        this.rootView = rootView;
        this.contentImageIv = contentImageIv;
        this.textFrame = textFrame;
        this.textMessageLayout = textMessageLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here. The view joins it in the next
        // step, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.chat_minimalist_message_adapter_content_chatbot_placeholder, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, and is read after the block only when a lookup returned
        // null.
        int id;
        missingId: {
            // The image is checked before the text layout, so if both are missing the error names
            // content_image_iv.
            id = R.id.content_image_iv;
            ImageView contentImageIv = ViewBindings.findChildViewById(rootView, id);
            if (contentImageIv == null) {
                break missingId;
            }
            // The root doubles as textFrame. This cast, like the one in the constructor call,
            // throws ClassCastException for a root of any other type.
            LinearLayout textFrame = (LinearLayout) rootView;
            id = R.id.text_message_layout;
            TimeInLineTextLayout textMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (textMessageLayout == null) {
                break missingId;
            }
            return new ChatMinimalistMessageAdapterContentChatbotPlaceholderBinding((LinearLayout) rootView,
                    contentImageIv, textFrame, textMessageLayout);
        }
        // Reached only through a break. getResourceName turns the int ID into the
        // package:type/name form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
