// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.interfaces;

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean;

public interface GroupProfileListener {
    /** Whether the group's conversation is pinned, and whether it exists. */
    void onConversationCheckResult(boolean isPinned, boolean exists);

    void onGroupMemberCountChanged(int memberCount);

    void onGroupProfileChanged(V2TIMGroupChangeInfo changeInfo);

    void onGroupProfileLoaded(GroupProfileBean groupProfile);
}
