// Stand-in for the app's variant of the chat UIKit's rounded image holder (not served).
package com.sendbird.uikit.internal.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class CustomRoundCornerView extends RoundCornerView {
    public CustomRoundCornerView(Context context) {
        super(context);
    }

    public CustomRoundCornerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRoundCornerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
