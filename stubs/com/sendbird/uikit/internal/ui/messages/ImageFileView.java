// Stand-in for the chat UIKit's view of an image file in a message (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class ImageFileView extends FrameLayout {
    public ImageFileView(Context context) {
        super(context);
    }

    public ImageFileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageFileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
