// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

public class V2TIMMessageListGetOption {
    /** getType 2 and 4 read messages from lastMsgSeq on; any other value reads up to it. */
    private int getType;
    private String userID;
    private String groupID;
    private int count;
    private long lastMsgSeq;

    public int getGetType() { return getType; }

    public void setGetType(int getType) { this.getType = getType; }

    public String getUserID() { return userID; }

    public void setUserID(String userID) { this.userID = userID; }

    public String getGroupID() { return groupID; }

    public void setGroupID(String groupID) { this.groupID = groupID; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public long getLastMsgSeq() { return lastMsgSeq; }

    public void setLastMsgSeq(long lastMsgSeq) { this.lastMsgSeq = lastMsgSeq; }
}
