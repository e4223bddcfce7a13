// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatProvider {
    /**
     * Sends to the user or group id; returns the message id, and the callback gets the bean of the
     * message as the server stored it.
     */
    public String sendMessage(TUIMessageBean message, boolean isGroup, String id, V2TIMOfflinePushInfo offlinePushInfo, IUIKitCallback<TUIMessageBean> callback) {
        message.setSending(true);
        return V2TIMManager.getMessageManager().sendMessage(message.getV2TIMMessage(), isGroup ? null : id, isGroup ? id : null, offlinePushInfo,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                        message.setCommonAttribute(message.getV2TIMMessage());
                        if (callback != null) callback.onSuccess(ChatMessageParser.parseMessage(sent));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) callback.fail("TUIChat", code, desc);
                    }
                });
    }

    /**
     * The offline push of a message: the group name or the sender's nickname as title, the preview as
     * text, and where a click leads as ext ({"businessInfo": {"sender", "chatType", "nickname"}}).
     */
    public static V2TIMOfflinePushInfo createOfflinePushInfo(TUIMessageBean message, boolean isGroup, String chatName, String id) {
        V2TIMOfflinePushInfo info = new V2TIMOfflinePushInfo();
        String self = TUIConfig.getSelfNickName();
        info.setTitle(isGroup ? chatName : self);
        info.setDesc(message.getExtra());
        try {
            JSONObject business = new JSONObject()
                    .put("sender", isGroup ? id : V2TIMManager.getInstance().getLoginUser())
                    .put("chatType", isGroup ? 2 : 1)
                    .put("nickname", isGroup ? chatName : self);
            info.setExt(new JSONObject().put("businessInfo", business).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException ignored) {
        }
        return info;
    }
}
