// Stand-in for TUIKit's ChatRingProgressBar view (source-distributed UI kit, not served): a plain View that
// the layouts can inflate; the first-commit files call no members of it.
package com.tencent.qcloud.tuikit.tuichat.component.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChatRingProgressBar extends View {
    public ChatRingProgressBar(Context context) {
        super(context);
    }

    public ChatRingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatRingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
