// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.GroupProfileBean;
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupProfileListener;
import com.tencent.qcloud.tuikit.tuichat.model.ProfileProvider;
import java.util.Collections;
import java.util.List;

/** A group's profile screen: loads the group and its conversation state, and follows their changes. */
public class GroupProfilePresenter {
    private GroupProfileListener listener;
    private String groupId;

    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {
            if (listener == null || !groupID.equals(groupId)) return;
            for (V2TIMGroupChangeInfo info : changeInfos) listener.onGroupProfileChanged(info);
        }

        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (groupID.equals(groupId)) loadGroupProfile(groupID);
        }
    };

    public void setGroupProfileListener(GroupProfileListener listener) { this.listener = listener; }

    public void registerGroupListener() { V2TIMManager.getInstance().addGroupListener(groupListener); }

    public void unregisterGroupListener() { V2TIMManager.getInstance().removeGroupListener(groupListener); }

    public void loadGroupProfile(String groupId) {
        this.groupId = groupId;
        V2TIMManager.getConversationManager().getConversation("group_" + groupId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onSuccess(V2TIMConversation c) {
                if (listener != null) listener.onConversationCheckResult(c != null && c.isPinned(), c != null);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupInfo> list) {
                if (listener == null) return;
                listener.onGroupMemberCountChanged(list.get(0).getMemberCount());
                listener.onGroupProfileLoaded(new GroupProfileBean(list.get(0)));
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    /** Muted: messages arrive without notification. */
    public void setMessageRecvOpt(String groupId, boolean isMute, TUICallback callback) {
        V2TIMManager.getConversationManager().setReceiveMessageOpt("group_" + groupId, isMute ? V2TIMConversation.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE : V2TIMConversation.V2TIM_RECEIVE_MESSAGE, ProfileProvider.wrap(callback));
    }

    public void quitGroup(String groupId, TUICallback callback) {
        V2TIMManager.getGroupManager().quitGroup(groupId, ProfileProvider.wrap(callback));
    }
}
