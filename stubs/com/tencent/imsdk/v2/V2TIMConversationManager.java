// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeConversationListener(V2TIMConversationListener listener) { listeners.remove(listener); }

    /** Pages through the conversations, pinned first, then the latest message first. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        V2TIMManager.call(user -> {
            List<V2TIMConversation> all = ImServer.conversations(user);
            int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
            int to = Math.min(all.size(), from + Math.max(count, 0));
            V2TIMConversationResult r = new V2TIMConversationResult();
            r.conversationList = new ArrayList<>(all.subList(from, to));
            r.nextSeq = to;
            r.finished = to >= all.size();
            return r;
        }, callback);
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        V2TIMManager.call(user -> ImServer.conversation(user, conversationID), callback);
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        V2TIMManager.call(ImServer::unread, callback);
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            if (ImServer.deleteConversation(user, conversationID)) {
                List<String> ids = new ArrayList<>(Collections.singletonList(conversationID));
                for (V2TIMConversationListener l : listeners) l.onConversationDeleted(ids);
                long unread = ImServer.unread(user);
                for (V2TIMConversationListener l : listeners) l.onTotalUnreadMessageCountChanged(unread);
            }
            return null;
        }, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        update(conversationID, isPinned, null, false, callback);
    }

    /** opt 0 receives and notifies, 2 receives without notification. */
    public void setReceiveMessageOpt(String conversationID, int opt, V2TIMCallback callback) {
        update(conversationID, null, opt, false, callback);
    }

    public void cleanConversationUnreadMessageCount(String conversationID, V2TIMCallback callback) {
        update(conversationID, null, null, true, callback);
    }

    private void update(String conversationID, Boolean pinned, Integer opt, boolean read, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            V2TIMConversation c = ImServer.updateConversation(user, conversationID, pinned, opt, read);
            dispatch(c, false, ImServer.unread(user));
            return null;
        }, callback);
    }

    void dispatch(V2TIMConversation conversation, boolean isNew, long totalUnread) {
        List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
        for (V2TIMConversationListener l : listeners) {
            if (isNew) l.onNewConversation(list);
            else l.onConversationChanged(list);
            l.onTotalUnreadMessageCountChanged(totalUnread);
        }
    }
}
