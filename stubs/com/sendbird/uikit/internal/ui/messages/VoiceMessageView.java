// Stand-in for the chat UIKit's view of a voice message player (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class VoiceMessageView extends FrameLayout {
    public VoiceMessageView(Context context) {
        super(context);
    }

    public VoiceMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public VoiceMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
