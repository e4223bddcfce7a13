package com.selnenor.pulse.ui.social.bean;

import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import chain.GroupInfo2;

/** The group a chat page shows, with the chat credentials it connects with; passed between pages as an extra. */
public class LocalGroupInfo implements Serializable, GroupInfo2 {
    public int groupId;
    // Empty rather than null: GroupCastDelegate.getOrCreate hands these to non-null parameters.
    public String groupName = "";
    public String groupProfileUrl;
    public int memberCount;
    public boolean isDM;
    public String chatChannelUrl = "";
    public String chatManagerUserId = "";
    public String chatAppId;
    public String chatUserId = "";
    public String chatSessionToken;

    public int getGroupId() {
        return groupId;
    }

    // As a GroupInfo2 (what the group chat delegate reads): the chat page knows no token, chain
    // or members of the group.
    public String getGroupName() {
        return groupName;
    }

    public String getAvatar() {
        return groupProfileUrl;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public List<Member> getMember() {
        return null;
    }

    public String getTokenAddress() {
        return null;
    }

    public String getChainName() {
        return null;
    }

    public String getGroupCategory() {
        return isDM ? "DM" : null;
    }

    public List<ChainAddress> getAddressList() {
        return Collections.emptyList();
    }

    public boolean isDM() {
        return isDM;
    }

    public String getGroupChannelUrl() {
        return chatChannelUrl;
    }

    /** The group id as text: GroupChatFragment hands this to the red-packet bar as its group. */
    @Override
    public String toString() {
        return String.valueOf(groupId);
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
