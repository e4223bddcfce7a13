// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class GroupChatInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;

    public GroupChatInfo() {
        setType(TYPE_GROUP);
    }

    public String getGroupName() { return groupName; }

    public void setGroupName(String groupName) { this.groupName = groupName; }

    public String getGroupType() { return groupType; }

    public void setGroupType(String groupType) { this.groupType = groupType; }

    public String getNotice() { return notice; }

    public void setNotice(String notice) { this.notice = notice; }
}
