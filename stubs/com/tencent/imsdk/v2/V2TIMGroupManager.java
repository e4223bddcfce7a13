// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    public void getJoinedGroupList(V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.call(ImServer::joinedGroups, callback);
    }

    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfo>> callback) {
        V2TIMManager.call(user -> {
            List<V2TIMGroupInfo> out = new ArrayList<>();
            for (String id : groupIDList) out.add(ImServer.groupInfo(user, id));
            return out;
        }, callback);
    }

    /** The listed members that are in the group; the caller must be a member. */
    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        V2TIMManager.call(user -> ImServer.members(user, groupID, memberList), callback);
    }

    public void muteGroupMember(String groupID, String userID, int seconds, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            ImServer.muteMember(user, groupID, userID, seconds);
            return null;
        }, callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            ImServer.quitGroup(user, groupID);
            return null;
        }, callback);
    }
}
