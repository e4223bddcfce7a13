// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) { listeners.remove(listener); }

    /** Sends to a user (receiver) or a group (groupID); the callback gets the message as stored. */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, V2TIMOfflinePushInfo offlinePushInfo, V2TIMValueCallback<V2TIMMessage> callback) {
        // Unlike the SDK, this ignores offlinePushInfo, takes no priority or online-only argument,
        // and finishes before returning, so on success the returned msgID is already the stored
        // one.
        V2TIMManager.call(user -> {
            V2TIMMessage sent = ImServer.send(user, receiver, groupID, message);
            message.msgID = sent.msgID;
            message.sender = sent.sender;
            message.timestamp = sent.timestamp;
            message.seq = sent.seq;
            message.userID = sent.userID;
            message.groupID = sent.groupID;
            message.isSelf = true;
            message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            return sent;
        }, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                if (callback != null) callback.onSuccess(sent);
            }

            @Override
            public void onError(int code, String desc) {
                message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL;
                if (callback != null) callback.onError(code, desc);
            }
        });
        return message.msgID;
    }

    public void getHistoryMessageList(V2TIMMessageListGetOption option, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        V2TIMManager.call(user -> ImServer.history(user, option), callback);
    }

    void dispatch(V2TIMMessage msg) {
        for (V2TIMAdvancedMsgListener l : listeners) l.onRecvNewMessage(msg);
    }
}
