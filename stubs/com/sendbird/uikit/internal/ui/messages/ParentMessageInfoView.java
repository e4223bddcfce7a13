// Stand-in for the chat UIKit's view of the parent message on top of a thread (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ParentMessageInfoView extends FrameLayout {
    public ParentMessageInfoView(Context context) {
        super(context);
    }

    public ParentMessageInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentMessageInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
