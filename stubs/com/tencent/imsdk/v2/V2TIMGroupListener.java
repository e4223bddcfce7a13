// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * In this stub, V2TIMManager only ever dispatches onGroupCreated, onMemberEnter and
 * onQuitFromGroup.
 */
public abstract class V2TIMGroupListener {
    public void onGroupCreated(String groupID) {}

    public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {}

    public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberInvited(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onMemberKicked(String groupID, V2TIMGroupMemberInfo opUser, List<V2TIMGroupMemberInfo> memberList) {}

    public void onQuitFromGroup(String groupID) {}

    public void onGroupInfoChanged(String groupID, List<V2TIMGroupChangeInfo> changeInfos) {}
}
