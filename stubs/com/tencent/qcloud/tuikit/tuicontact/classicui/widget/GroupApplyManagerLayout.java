// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.classicui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.tencent.qcloud.tuikit.tuicontact.bean.GroupInfo;
import com.tencent.qcloud.tuikit.tuicontact.presenter.GroupApplyPresenter;

/** The list of applications to join a group; the in-process server has none to show. */
public class GroupApplyManagerLayout extends LinearLayout {
    private GroupApplyPresenter presenter;
    private GroupInfo groupInfo;

    public GroupApplyManagerLayout(Context context) {
        super(context);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupApplyManagerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPresenter(GroupApplyPresenter presenter) { this.presenter = presenter; }

    public void setDataSource(GroupInfo groupInfo) { this.groupInfo = groupInfo; }
}
