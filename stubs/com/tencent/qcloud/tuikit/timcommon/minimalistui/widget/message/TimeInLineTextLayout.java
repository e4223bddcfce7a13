// Stand-in for TUIKit's TimeInLineTextLayout view (source-distributed UI kit, not served): a plain FrameLayout that
// the layouts can inflate; the first-commit files call no members of it.
package com.tencent.qcloud.tuikit.timcommon.minimalistui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimeInLineTextLayout extends FrameLayout {
    public TimeInLineTextLayout(Context context) {
        super(context);
    }

    public TimeInLineTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeInLineTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
