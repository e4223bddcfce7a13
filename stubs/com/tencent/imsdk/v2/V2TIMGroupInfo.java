// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

/**
 * This stub lacks the setters of the SDK's class, so callers can only read it.
 */
public class V2TIMGroupInfo {
    String groupID;
    String groupType;
    String groupName;
    String owner;
    String faceUrl;
    String notification;
    String introduction;
    int memberCount;
    int role;
    int recvOpt;

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getGroupName() { return groupName; }

    public String getOwner() { return owner; }

    public String getFaceUrl() { return faceUrl; }

    public String getNotification() { return notification; }

    public String getIntroduction() { return introduction; }

    public int getMemberCount() { return memberCount; }

    public int getRole() { return role; }

    public int getRecvOpt() { return recvOpt; }
}
