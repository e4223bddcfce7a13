// Stand-in for TUIKit's TUIConversation module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/** A row of the conversation list, read from the SDK conversation. */
public class ConversationInfo {
    private final V2TIMConversation conversation;
    private TUIMessageBean lastTUIMessageBean;

    public ConversationInfo(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2TIMConversation getConversation() { return conversation; }

    public String getConversationId() { return conversation.getConversationID(); }

    /** The group id, or the peer's user id. */
    public String getId() { return isGroup() ? conversation.getGroupID() : conversation.getUserID(); }

    public boolean isGroup() { return conversation.getType() == V2TIMConversation.V2TIM_GROUP; }

    public String getTitle() { return conversation.getShowName(); }

    public int getUnRead() { return conversation.getUnreadCount(); }

    public boolean isTop() { return conversation.isPinned(); }

    public long getOrderKey() { return conversation.getOrderKey(); }

    public V2TIMMessage getLastMessage() { return conversation.getLastMessage(); }

    public TUIMessageBean getLastTUIMessageBean() { return lastTUIMessageBean; }

    public void setLastTUIMessageBean(TUIMessageBean bean) { this.lastTUIMessageBean = bean; }
}
