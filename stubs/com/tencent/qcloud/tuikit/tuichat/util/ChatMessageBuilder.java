// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import java.nio.charset.StandardCharsets;

public final class ChatMessageBuilder {
    private ChatMessageBuilder() {
    }

    public static TUIMessageBean buildTextMessage(String text) {
        return ChatMessageParser.parseMessage(V2TIMMessage.text(text));
    }

    public static TUIMessageBean buildImageMessage(String path) {
        return ChatMessageParser.parseMessage(V2TIMMessage.image(path));
    }

    /** data is the JSON text with "businessID" and "content". */
    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        byte[] bytes = data == null ? new byte[0] : data.getBytes(StandardCharsets.UTF_8);
        return ChatMessageParser.parseMessage(V2TIMMessage.custom(bytes, description, extension));
    }

    public static TUIMessageBean buildMessage(V2TIMMessage message) {
        return ChatMessageParser.parseMessage(message);
    }
}
