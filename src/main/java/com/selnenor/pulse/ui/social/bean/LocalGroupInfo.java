package com.selnenor.pulse.ui.social.bean;

import androidx.annotation.Keep;

import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo;

import java.io.Serializable;

/**
 * What the group chat screen keeps of the group it shows: the group, its chat channel and the chat
 * account in use. Travels in the screen's intent.
 */
@Keep
public class LocalGroupInfo implements Serializable {
    public int groupId;
    public String groupName = "";
    public String groupProfileUrl = "";
    public int memberCount;
    public boolean isDM;
    public String chatChannelUrl = "";
    public String chatManagerUserId = "";
    public String chatAppId = "";
    public String chatUserId = "";
    public String chatSessionToken = "";

    public int getGroupId() {
        return groupId;
    }

    /**
     * Takes the chat app id, the chat user and its session token from the app info.
     */
    public void updateChatAPPInfo(ChatAPPInfo info) {
        if (info == null) return;
        chatAppId = info.getApplicationId() == null ? "" : info.getApplicationId();
        chatUserId = info.getImUserId() == null ? "" : info.getImUserId();
        chatSessionToken = info.getSessionToken() == null ? "" : info.getSessionToken();
    }

    public static LocalGroupInfo create(ChatRoomInfo room) {
        LocalGroupInfo info = new LocalGroupInfo();
        info.groupId = room.getGroupId();
        info.groupName = room.getGroupName() == null ? "" : room.getGroupName();
        info.groupProfileUrl = room.getProfileUrl() == null ? "" : room.getProfileUrl();
        info.memberCount = room.getMemberCount();
        info.isDM = "DM".equals(room.getGroupCategory());
        info.chatChannelUrl = room.getChannelUrl() == null ? "" : room.getChannelUrl();
        info.chatManagerUserId = room.getManagerImUserId() == null ? "" : room.getManagerImUserId();
        info.updateChatAPPInfo(room.getChatAPPInfo());
        return info;
    }
}
