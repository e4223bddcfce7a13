// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;
    /** receive options: 0 receive and notify, 2 receive without notification */
    public static final int V2TIM_RECEIVE_MESSAGE = 0;
    public static final int V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE = 2;

    String conversationID;
    int type;
    String userID;
    String groupID;
    String groupType;
    String showName;
    String faceUrl;
    int unreadCount;
    boolean pinned;
    int recvOpt;
    long orderKey;
    String draftText;
    V2TIMMessage lastMessage;

    public String getConversationID() { return conversationID; }

    public int getType() { return type; }

    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    public String getGroupType() { return groupType; }

    public String getShowName() { return showName; }

    public String getFaceUrl() { return faceUrl; }

    public int getUnreadCount() { return unreadCount; }

    public boolean isPinned() { return pinned; }

    public int getRecvOpt() { return recvOpt; }

    public long getOrderKey() { return orderKey; }

    public String getDraftText() { return draftText; }

    public V2TIMMessage getLastMessage() { return lastMessage; }
}
