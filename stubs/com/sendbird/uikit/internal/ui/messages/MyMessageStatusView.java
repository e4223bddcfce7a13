// Stand-in for the chat UIKit's sending-state mark on one's own messages (not served): a spinner while
// pending, an alert when failed, and sent / read marks from the channel's read receipts.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.android.message.BaseMessage;

public class MyMessageStatusView extends FrameLayout {
    @NonNull private final ImageView icon;
    @NonNull private final ProgressBar progress;

    public MyMessageStatusView(Context context) {
        this(context, null);
    }

    public MyMessageStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMessageStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        icon = new ImageView(context);
        progress = new ProgressBar(context);
        addView(icon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(progress, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void drawStatus(@NonNull BaseMessage message, @NonNull GroupChannel channel, boolean useMessageReceipt) {
        setVisibility(VISIBLE);
        switch (message.getSendingStatus()) {
            case PENDING:
                progress.setVisibility(VISIBLE);
                icon.setVisibility(GONE);
                break;
            case FAILED:
            case CANCELED:
                progress.setVisibility(GONE);
                icon.setVisibility(VISIBLE);
                icon.setImageResource(android.R.drawable.stat_notify_error);
                break;
            case SUCCEEDED:
                progress.setVisibility(GONE);
                if (!useMessageReceipt) {
                    setVisibility(GONE);
                    break;
                }
                icon.setVisibility(VISIBLE);
                // The stub shows only whether all members have read the message, using platform
                // checkbox drawables; the UIKit's own view also marks messages as delivered and
                // draws its own icons.
                boolean readByAll = channel.getUnreadMemberCount(message) == 0;
                icon.setImageResource(readByAll ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
                break;
            default:
                setVisibility(GONE);
        }
    }
}
