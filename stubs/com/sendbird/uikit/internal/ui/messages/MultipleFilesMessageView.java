// Stand-in for the chat UIKit's view of the file grid of a multiple-files message (not served); the app's layouts only place it.
package com.sendbird.uikit.internal.ui.messages;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public class MultipleFilesMessageView extends FrameLayout {
    public MultipleFilesMessageView(Context context) {
        super(context);
    }

    public MultipleFilesMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MultipleFilesMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
