// Stand-in for the chat UIKit's view of one's own voice message (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class MyVoiceMessageView extends FrameLayout {
    public MyVoiceMessageView(Context context) {
        super(context);
    }

    public MyVoiceMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVoiceMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
