// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
// The in-process IM server takes no join applications (groups are joined through the app's
// backend), so this presenter only ties the screen's layout to it.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.GroupApplyManagerLayout;

public class GroupApplyPresenter {
    private final GroupApplyManagerLayout layout;

    /** Either skin of the list (the minimalist one extends the classic one). */
    public GroupApplyPresenter(GroupApplyManagerLayout layout) {
        this.layout = layout;
    }
}
