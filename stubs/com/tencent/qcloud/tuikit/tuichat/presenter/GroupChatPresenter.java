// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.TUIValueCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupChatInfo;
import java.util.Collections;
import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    private String owner;

    public void setGroupInfo(GroupChatInfo groupInfo) {
        this.chatInfo = groupInfo;
    }

    public void getGroupInfo(String groupId, TUIValueCallback<V2TIMGroupInfo> callback) {
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                V2TIMGroupInfo info = list.get(0);
                owner = info.getOwner();
                if (callback != null) callback.onSuccess(info);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }

    /** Known once getGroupInfo has answered. */
    public boolean isGroupOwner(String userId) {
        return userId != null && userId.equals(owner);
    }

    @Override
    protected boolean isGroup() {
        return true;
    }
}
