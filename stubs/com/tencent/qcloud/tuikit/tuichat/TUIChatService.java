// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.interfaces.GroupChatEventListener;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the custom message types and passes each new group message to the group chat listeners. */
public class TUIChatService {
    private static final TUIChatService INSTANCE = new TUIChatService();
    private final Map<String, Class<? extends TUIMessageBean>> customTypes = new ConcurrentHashMap<>();
    private final List<GroupChatEventListener> groupChatListeners = new CopyOnWriteArrayList<>();

    private TUIChatService() {
        // Only new group messages reach the group chat listeners here. TUIKit's own service also
        // passes group events to them, such as a dismissed group or a renamed group.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                if (msg.getGroupID() == null || groupChatListeners.isEmpty()) return;
                TUIMessageBean bean = ChatMessageParser.parseMessage(msg);
                for (GroupChatEventListener l : groupChatListeners) l.onRecvNewMessage(bean);
            }
        });
    }

    public static TUIChatService getInstance() { return INSTANCE; }

    public void addCustomMessageType(String businessId, Class<? extends TUIMessageBean> beanClass) {
        customTypes.put(businessId, beanClass);
    }

    public Class<? extends TUIMessageBean> getCustomMessageClass(String businessId) {
        return businessId == null ? null : customTypes.get(businessId);
    }

    public void addGroupChatEventListener(GroupChatEventListener listener) {
        if (listener != null && !groupChatListeners.contains(listener)) groupChatListeners.add(listener);
    }
}
