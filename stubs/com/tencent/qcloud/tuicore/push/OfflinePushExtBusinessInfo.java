// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtBusinessInfo {
    /** the user id of a one-to-one sender, or the group id */
    private String sender = "";
    private String nickname = "";
    /** 1 one-to-one, 2 group */
    private int chatType = 1;

    public String getSender() { return sender == null ? "" : sender; }

    public void setSender(String sender) { this.sender = sender; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public int getChatType() { return chatType; }

    public void setChatType(int chatType) { this.chatType = chatType; }
}
