// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.ImageMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

public final class ChatMessageParser {
    private ChatMessageParser() {
    }

    /** The bean for a message: custom messages by the bean class registered for their business id. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                bean = new TextMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                bean = new ImageMessageBean();
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                bean = newBean(TUIChatService.getInstance().getCustomMessageClass(getCustomBusinessId(message)));
                break;
            // Sound, video, file, face and other element types give null here, so the callers in
            // this stub drop those messages from the chat. TUIKit instead builds a bean for each
            // of these types.
            default:
                return null;
        }
        bean.setCommonAttribute(message);
        bean.onProcessMessage(message);
        return bean;
    }

    /** The "businessID" of a custom message's JSON data, or null. */
    public static String getCustomBusinessId(V2TIMMessage message) {
        if (message == null || message.getCustomElem() == null) return null;
        try {
            JSONObject json = new JSONObject(new String(message.getCustomElem().getData(), StandardCharsets.UTF_8));
            return json.has("businessID") ? json.optString("businessID") : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static TUIMessageBean newBean(Class<? extends TUIMessageBean> type) {
        if (type != null) {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return new CustomMessageBean();
    }
}
