// Stand-in for the chat UIKit's thread summary (not served): how many replies a message has.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.message.ThreadInfo;

public class ThreadInfoView extends LinearLayout {
    @NonNull private final TextView replyCount;

    public ThreadInfoView(Context context) {
        this(context, null);
    }

    public ThreadInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThreadInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        replyCount = new TextView(context);
        addView(replyCount);
    }

    /** Shown only when the message has replies. */
    public void drawThreadInfo(@NonNull ThreadInfo threadInfo) {
        int count = threadInfo.getReplyCount();
        setVisibility(count > 0 ? VISIBLE : GONE);
        replyCount.setText(count + (count == 1 ? " reply" : " replies"));
    }
}
