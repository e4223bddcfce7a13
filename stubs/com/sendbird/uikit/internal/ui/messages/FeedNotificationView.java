// Stand-in for the chat UIKit's view of a feed notification (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class FeedNotificationView extends FrameLayout {
    public FeedNotificationView(Context context) {
        super(context);
    }

    public FeedNotificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FeedNotificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
