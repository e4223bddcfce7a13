// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.group.GroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

public class GroupProfileBean {
    private final String groupID;
    private final String groupName;
    private final String groupType;
    private final int memberCount;
    private final int roleInGroup;
    private final int recvOpt;

    public GroupProfileBean(V2TIMGroupInfo info) {
        groupID = info.getGroupID();
        groupName = info.getGroupName();
        groupType = info.getGroupType();
        memberCount = info.getMemberCount();
        roleInGroup = info.getRole();
        recvOpt = info.getRecvOpt();
    }

    public String getGroupID() { return groupID; }

    public String getGroupName() { return groupName; }

    public String getGroupType() { return groupType; }

    public int getMemberCount() { return memberCount; }

    /** 0 receive and notify, 2 receive without notification */
    public int getRecvOpt() { return recvOpt; }

    public boolean isOwner() { return roleInGroup == GroupMemberInfo.MEMBER_ROLE_OWNER; }

    /** Owners and admins manage members. */
    public boolean canManage() { return roleInGroup >= GroupMemberInfo.MEMBER_ROLE_ADMINISTRATOR; }
}
