// Stand-in for TUIKit's GroupPinnedView view (source-distributed UI kit, not served): a plain LinearLayout that
// the layouts can inflate; the first-commit files call no members of it.
package com.tencent.qcloud.tuikit.tuichat.component.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GroupPinnedView extends LinearLayout {
    public GroupPinnedView(Context context) {
        super(context);
    }

    public GroupPinnedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupPinnedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
