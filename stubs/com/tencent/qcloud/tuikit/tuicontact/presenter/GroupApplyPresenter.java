// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
// The in-process IM server takes no join applications (groups are joined through the app's
// backend), so this presenter only ties the screen's layout to it.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import android.view.View;

public class GroupApplyPresenter {
    private final View layout;

    public GroupApplyPresenter(com.tencent.qcloud.tuikit.tuicontact.classicui.widget.GroupApplyManagerLayout layout) {
        this.layout = layout;
    }

    public GroupApplyPresenter(com.tencent.qcloud.tuikit.tuicontact.minimalistui.widget.GroupApplyManagerLayout layout) {
        this.layout = layout;
    }
}
