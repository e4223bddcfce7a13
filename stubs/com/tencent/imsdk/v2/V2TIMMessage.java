// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

/** One message; the in-process server fills in id, sender, time and sequence when it is sent. */
public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;
    public static final int V2TIM_ELEM_TYPE_IMAGE = 3;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;

    String msgID;
    String sender;
    String nickName;
    String faceUrl;
    String userID;
    String groupID;
    long timestamp;
    long seq;
    int status = V2TIM_MSG_STATUS_SENDING;
    boolean isSelf;
    int elemType;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;
    V2TIMImageElem imageElem;

    V2TIMMessage copy() {
        V2TIMMessage m = new V2TIMMessage();
        m.msgID = msgID;
        m.sender = sender;
        m.nickName = nickName;
        m.faceUrl = faceUrl;
        m.userID = userID;
        m.groupID = groupID;
        m.timestamp = timestamp;
        m.seq = seq;
        m.status = status;
        m.elemType = elemType;
        m.textElem = textElem;
        m.customElem = customElem;
        m.imageElem = imageElem;
        return m;
    }

    public String getMsgID() { return msgID; }

    public String getSender() { return sender; }

    public String getNickName() { return nickName; }

    public String getFaceUrl() { return faceUrl; }

    /** The peer of a one-to-one message, seen from the viewer; null in groups. */
    public String getUserID() { return userID; }

    public String getGroupID() { return groupID; }

    /** Seconds. */
    public long getTimestamp() { return timestamp; }

    public long getSeq() { return seq; }

    public int getStatus() { return status; }

    public boolean isSelf() { return isSelf; }

    public int getElemType() { return elemType; }

    public V2TIMTextElem getTextElem() { return textElem; }

    public V2TIMCustomElem getCustomElem() { return customElem; }

    public V2TIMImageElem getImageElem() { return imageElem; }

    /**
     * The SDK has no such static factories; it creates messages through the message manager's
     * create methods, such as createTextMessage, which this stub's manager does not offer.
     */
    public static V2TIMMessage text(String text) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_TEXT;
        m.textElem = new V2TIMTextElem(text);
        return m;
    }

    public static V2TIMMessage custom(byte[] data, String description, byte[] extension) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_CUSTOM;
        m.customElem = new V2TIMCustomElem(data, description, extension);
        return m;
    }

    public static V2TIMMessage image(String path) {
        V2TIMMessage m = new V2TIMMessage();
        m.elemType = V2TIM_ELEM_TYPE_IMAGE;
        m.imageElem = new V2TIMImageElem(path);
        return m;
    }
}
