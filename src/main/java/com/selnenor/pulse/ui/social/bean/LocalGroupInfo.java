package com.selnenor.pulse.ui.social.bean;

import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo;

import java.io.Serializable;

/** The group a chat page shows, with the chat credentials it connects with; passed between pages as an extra. */
public class LocalGroupInfo implements Serializable {
    public int groupId;
    public String groupName;
    public String groupProfileUrl;
    public int memberCount;
    public boolean isDM;
    public String chatChannelUrl;
    public String chatManagerUserId;
    public String chatAppId;
    public String chatUserId;
    public String chatSessionToken;

    public int getGroupId() {
        return groupId;
    }

    public static LocalGroupInfo create(ChatRoomInfo room) {
        LocalGroupInfo info = new LocalGroupInfo();
        info.groupId = room.getGroupId();
        info.groupName = room.getGroupName();
        info.groupProfileUrl = room.getProfileUrl();
        info.memberCount = room.getMemberCount();
        info.isDM = "DM".equals(room.getGroupCategory());
        info.chatChannelUrl = room.getChannelUrl();
        info.chatManagerUserId = room.getManagerUserId();
        info.chatAppId = room.getApplicationId();
        info.chatUserId = room.getImUserId();
        info.chatSessionToken = room.getSessionToken();
        return info;
    }

    /** Takes the app-wide chat credentials. */
    public void updateChatAPPInfo(ChatAPPInfo app) {
        chatAppId = app.getApplicationId();
        chatUserId = app.getImUserId();
        chatSessionToken = app.getSessionToken();
    }
}
