/*
 * Wraps the minimalist reply message content layout, whose root is a ConstraintLayout, in typed
 * fields. Both inflate methods end in bind, which looks up five required descendants in order,
 * throws on the first missing one, and builds the binding through the private constructor.
 * replyContainer is not looked up: it is the root view itself, so it and getRoot return the same
 * object.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message.TimeInLineTextLayout;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class MinimalistMessageAdapterContentReplyBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LinearLayout originMsgAbsLayout;

    @NonNull public final FrameLayout quoteFrameLayout;

    /**
     * Same object as rootView; bind assigns it by casting the root rather than searching for it.
     */
    @NonNull public final ConstraintLayout replyContainer;

    @NonNull public final View replyLine;

    @NonNull public final TextView senderTv;

    @NonNull public final TimeInLineTextLayout timeInLineText;

    /**
     * Private so bind is the only caller, which means each argument has passed its null check
     * first.
     */
    private MinimalistMessageAdapterContentReplyBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout originMsgAbsLayout, @NonNull FrameLayout quoteFrameLayout,
            @NonNull ConstraintLayout replyContainer, @NonNull View replyLine,
            @NonNull TextView senderTv, @NonNull TimeInLineTextLayout timeInLineText) {
        this.rootView = rootView;
        this.originMsgAbsLayout = originMsgAbsLayout;
        this.quoteFrameLayout = quoteFrameLayout;
        this.replyContainer = replyContainer;
        this.replyLine = replyLine;
        this.senderTv = senderTv;
        this.timeInLineText = timeInLineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it; otherwise the
     * parent only gives the root matching layout params.
     */
    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the result is the layout root and not the parent, then attaches
        // below if asked.
        View root =
                inflater.inflate(
                        R.layout.minimalist_message_adapter_content_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MinimalistMessageAdapterContentReplyBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id.
        int id;
        // id holds the last lookup tried when a break leaves the block. For example, if
        // origin_msg_abs_layout and quote_frame_layout are found but reply_line is not, id equals
        // R.id.reply_line at the break, and that name goes into the exception.
        missingId:
        {
            id = R.id.origin_msg_abs_layout;
            LinearLayout originMsgAbsLayout = ViewBindings.findChildViewById(rootView, id);
            if (originMsgAbsLayout == null) {
                break missingId;
            }

            id = R.id.quote_frame_layout;
            FrameLayout quoteFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (quoteFrameLayout == null) {
                break missingId;
            }

            // Taken from the root directly, because findChildViewById only searches descendants
            // and would never return the root. A root that is not a ConstraintLayout throws
            // ClassCastException here, before the remaining lookups run.
            ConstraintLayout replyContainer = (ConstraintLayout) rootView;

            id = R.id.reply_line;
            View replyLine = ViewBindings.findChildViewById(rootView, id);
            if (replyLine == null) {
                break missingId;
            }

            id = R.id.sender_tv;
            TextView senderTv = ViewBindings.findChildViewById(rootView, id);
            if (senderTv == null) {
                break missingId;
            }

            id = R.id.time_in_line_text;
            TimeInLineTextLayout timeInLineText = ViewBindings.findChildViewById(rootView, id);
            if (timeInLineText == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument; it is the same reference as
            // replyContainer.
            return new MinimalistMessageAdapterContentReplyBinding(
                    (ConstraintLayout) rootView,
                    originMsgAbsLayout,
                    quoteFrameLayout,
                    replyContainer,
                    replyLine,
                    senderTv,
                    timeInLineText);
        }
        // Reached only by a break, with id still naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
