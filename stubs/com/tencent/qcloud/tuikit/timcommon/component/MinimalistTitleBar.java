// Stand-in for TUIKit's MinimalistTitleBar view (source-distributed UI kit, not served): a plain LinearLayout that
// the layouts can inflate; the first-commit files call no members of it.
package com.tencent.qcloud.tuikit.timcommon.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MinimalistTitleBar extends LinearLayout {
    public MinimalistTitleBar(Context context) {
        super(context);
    }

    public MinimalistTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinimalistTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
