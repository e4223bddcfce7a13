// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

/** A chat message as the UI shows it: the SDK message plus the state and preview text of the UI. */
public abstract class TUIMessageBean {
    public static final int MSG_STATUS_SENDING = 1;
    public static final int MSG_STATUS_SEND_SUCCESS = 2;
    public static final int MSG_STATUS_SEND_FAIL = 3;

    private V2TIMMessage v2TIMMessage;
    private String id;
    private String extra;
    private int status;
    private boolean sending;
    private boolean hasRiskContent;

    /** Reads the SDK message into the bean's own fields, including the preview text (extra). */
    public abstract void onProcessMessage(V2TIMMessage v2TIMMessage);

    public void setCommonAttribute(V2TIMMessage message) {
        v2TIMMessage = message;
        id = message.getMsgID();
        status = message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL ? MSG_STATUS_SEND_FAIL
                : message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC ? MSG_STATUS_SEND_SUCCESS : MSG_STATUS_SENDING;
    }

    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public boolean isSending() { return sending; }

    public void setSending(boolean sending) { this.sending = sending; }

    public boolean getHasRiskContent() { return hasRiskContent; }

    public void setHasRiskContent(boolean hasRiskContent) { this.hasRiskContent = hasRiskContent; }

    public boolean isSelf() { return v2TIMMessage != null && v2TIMMessage.isSelf(); }

    public String getSender() { return v2TIMMessage == null ? null : v2TIMMessage.getSender(); }

    /** The sender's nickname, else the sender's id. */
    public String getUserDisplayName() {
        if (v2TIMMessage == null) return null;
        String nick = v2TIMMessage.getNickName();
        return nick == null || nick.isEmpty() ? v2TIMMessage.getSender() : nick;
    }

    public String getGroupId() { return v2TIMMessage == null ? null : v2TIMMessage.getGroupID(); }

    /** Seconds. */
    public long getMessageTime() { return v2TIMMessage == null ? 0 : v2TIMMessage.getTimestamp(); }

    public long getMsgSeq() { return v2TIMMessage == null ? 0 : v2TIMMessage.getSeq(); }
}
