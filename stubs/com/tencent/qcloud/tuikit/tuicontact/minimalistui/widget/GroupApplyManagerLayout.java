// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The minimalist skin of the same list. */
public class GroupApplyManagerLayout extends com.tencent.qcloud.tuikit.tuicontact.classicui.widget.GroupApplyManagerLayout {
    public GroupApplyManagerLayout(Context context) {
        super(context);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
