// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageAdapter;
import com.tencent.qcloud.tuikit.tuichat.model.ChatProvider;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The messages of one chat: loads its history, sends, and adds what arrives, keeping the adapter in step. */
public abstract class ChatPresenter {
    private static final String EVENT_OUTER = "eventKeyMessageChangedOuter";
    private static final int PAGE = 20;

    protected ChatInfo chatInfo;
    private MessageAdapter adapter;
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final ChatProvider provider = new ChatProvider();

    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            if (!isThisChat(msg.getGroupID(), msg.getUserID())) return;
            upsert(ChatMessageParser.parseMessage(msg));
            markRead();
        }
    };

    /** Messages sent from outside the chat screen, announced by the app with the chat id. */
    private final ITUINotification outerListener = (key, subKey, param) -> {
        Object bean = param == null ? null : param.get("messageBean");
        if (bean instanceof TUIMessageBean && chatInfo != null && String.valueOf(param.get("chatId")).equals(chatInfo.getId())) {
            upsert((TUIMessageBean) bean);
        }
    };

    public void initListener() {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
        TUICore.registerEvent(EVENT_OUTER, "eventSubKeyMessageOuterInit", outerListener);
        TUICore.registerEvent(EVENT_OUTER, "eventSubKeyMessageOuterChanged", outerListener);
    }

    protected void removeListener() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        TUICore.unRegisterEvent(EVENT_OUTER, "eventSubKeyMessageOuterInit", outerListener);
        TUICore.unRegisterEvent(EVENT_OUTER, "eventSubKeyMessageOuterChanged", outerListener);
    }

    protected abstract boolean isGroup();

    public ChatInfo getChatInfo() { return chatInfo; }

    public void setAdapter(MessageAdapter adapter) {
        this.adapter = adapter;
        adapter.setPresenter(this);
        notifyAdapter();
    }

    /** Loads the latest page of the chat, oldest first, and marks the chat read. */
    public void loadMessages() {
        if (chatInfo == null) return;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        if (isGroup()) option.setGroupID(chatInfo.getId());
        else option.setUserID(chatInfo.getId());
        // Only the newest 20 messages are fetched. Unlike TUIKit, whose chat presenter pages back
        // through older history, this stub offers no way to load earlier messages.
        option.setCount(PAGE);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> list) {
                messages.clear();
                for (int i = list.size() - 1; i >= 0; i--) {
                    TUIMessageBean bean = ChatMessageParser.parseMessage(list.get(i));
                    if (bean != null) messages.add(bean);
                }
                notifyAdapter();
                markRead();
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    public void sendMessage(TUIMessageBean message) {
        if (chatInfo == null || message == null) return;
        message.setStatus(TUIMessageBean.MSG_STATUS_SENDING);
        boolean group = isGroup();
        message.setId(provider.sendMessage(message, group, chatInfo.getId(),
                ChatProvider.createOfflinePushInfo(message, group, chatInfo.getChatName(), chatInfo.getId()),
                new IUIKitCallback<TUIMessageBean>() {
                    @Override
                    public void onSuccess(TUIMessageBean data) {
                        message.setSending(false);
                        message.setStatus(TUIMessageBean.MSG_STATUS_SEND_SUCCESS);
                        upsert(message);
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        message.setSending(false);
                        message.setStatus(TUIMessageBean.MSG_STATUS_SEND_FAIL);
                        upsert(message);
                    }
                }));
        upsert(message);
    }

    private boolean isThisChat(String groupId, String userId) {
        if (chatInfo == null || chatInfo.getId() == null) return false;
        return isGroup() ? chatInfo.getId().equals(groupId) : groupId == null && chatInfo.getId().equals(userId);
    }

    private void upsert(TUIMessageBean bean) {
        if (bean == null) return;
        for (int i = 0; i < messages.size(); i++) {
            TUIMessageBean m = messages.get(i);
            if (m == bean || (bean.getId() != null && bean.getId().equals(m.getId()))) {
                messages.set(i, bean);
                notifyAdapter();
                return;
            }
        }
        messages.add(bean);
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (adapter != null) adapter.onDataSourceChanged(new ArrayList<>(messages));
    }

    private void markRead() {
        if (chatInfo == null) return;
        String id = (isGroup() ? "group_" : "c2c_") + chatInfo.getId();
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(id, null);
    }
}
