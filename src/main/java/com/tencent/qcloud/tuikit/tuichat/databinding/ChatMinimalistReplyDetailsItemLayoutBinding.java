/*
 * Binds one reply-details item: a RelativeLayout root with a user icon, a message content frame, a
 * MaxWidthFrameLayout bottom frame and a TimeInLineTextLayout. inflate builds the tree, bind finds
 * the four children by ID, and the private constructor stores them as public final fields. The
 * first missing child makes bind throw a NullPointerException naming its ID, so a returned binding
 * holds no null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.component.MaxWidthFrameLayout;
import com.tencent.qcloud.tuikit.timcommon.component.RoundCornerImageView;
import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

/**
 * {@link ViewBinding} implementation for {@link com.tencent.qcloud.tuikit.tuichat.R.layout#chat_minimalist_reply_details_item_layout}
 */
public final class ChatMinimalistReplyDetailsItemLayoutBinding implements ViewBinding {
    /**
     * The inflated root, cast to RelativeLayout in bind. None of the four child fields is this
     * object.
     */
    private final RelativeLayout rootView;

    @NonNull
    public final MaxWidthFrameLayout bottomContentFl;

    @NonNull
    public final FrameLayout msgContent;

    @NonNull
    public final TimeInLineTextLayout timeInLineText;

    @NonNull
    public final RoundCornerImageView userIcon;

    /**
     * Private, and reached only from bind once all four lookups have succeeded.
     */
    private ChatMinimalistReplyDetailsItemLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull MaxWidthFrameLayout bottomContentFl, @NonNull FrameLayout msgContent,
            @NonNull TimeInLineTextLayout timeInLineText, @NonNull RoundCornerImageView userIcon) {
        this.rootView = rootView;
        this.bottomContentFl = bottomContentFl;
        this.msgContent = msgContent;
        this.timeInLineText = timeInLineText;
        this.userIcon = userIcon;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatMinimalistReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, leaving the caller to add the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatMinimalistReplyDetailsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, supplies layout params. The view is added to it below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_minimalist_reply_details_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatMinimalistReplyDetailsItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups go in the order bottom_content_fl, msg_content, time_in_line_text,
            // user_icon. The first missing one in this order is the ID reported.
            id = R.id.bottom_content_fl;
            MaxWidthFrameLayout bottomContentFl = ViewBindings.findChildViewById(rootView, id);
            if (bottomContentFl == null) {
                break missingId;
            }
            id = R.id.msg_content;
            FrameLayout msgContent = ViewBindings.findChildViewById(rootView, id);
            if (msgContent == null) {
                break missingId;
            }
            id = R.id.time_in_line_text;
            TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, id);
            if (timeInLineText == null) {
                break missingId;
            }
            id = R.id.user_icon;
            RoundCornerImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }
            // The cast comes after the lookups, so a root that is not a RelativeLayout throws
            // ClassCastException only when all four children exist.
            return new ChatMinimalistReplyDetailsItemLayoutBinding((RelativeLayout) rootView, bottomContentFl,
                    msgContent, timeInLineText, userIcon);
        }
        // Example: if only user_icon is absent, the first three lookups pass, and the message
        // names the user_icon resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
