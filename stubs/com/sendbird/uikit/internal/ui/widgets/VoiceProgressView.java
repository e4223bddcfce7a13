// Stand-in for the chat UIKit's voice playback progress bar (not served): a horizontal progress bar.
package com.sendbird.uikit.internal.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class VoiceProgressView extends ProgressBar {
    public VoiceProgressView(Context context) {
        this(context, null);
    }

    public VoiceProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public VoiceProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
