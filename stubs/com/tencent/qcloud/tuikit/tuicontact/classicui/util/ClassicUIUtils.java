// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.classicui.util;

import android.os.Bundle;
import android.text.TextUtils;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuicore.TUICore;

public final class ClassicUIUtils {
    private ClassicUIUtils() {
    }

    public static boolean isC2CChat(int chatType) { return chatType == V2TIMConversation.V2TIM_C2C; }

    public static boolean isGroupChat(int chatType) { return chatType == V2TIMConversation.V2TIM_GROUP; }

    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType) {
        startChatActivity(chatId, chatType, chatName, groupType, null, null);
    }

    /** Opens the one-to-one or group chat screen; an empty id or another type opens nothing. */
    public static void startChatActivity(String chatId, int chatType, String chatName, String groupType, V2TIMMessage locateMessage, String source) {
        if (TextUtils.isEmpty(chatId)) return;
        Bundle param = new Bundle();
        param.putString("chatId", chatId);
        param.putString("chatName", chatName);
        param.putInt("chatType", chatType);
        param.putString("source", source);
        param.putSerializable("locateMessage", locateMessage);
        if (isC2CChat(chatType)) {
            TUICore.startActivity("TUIC2CChatActivity", param);
        } else if (isGroupChat(chatType)) {
            param.putString("groupType", groupType);
            // Group chats open SocialIMGroupActivity here, whereas TUIKit's own ClassicUIUtils
            // starts its group chat activity.
            TUICore.startActivity("SocialIMGroupActivity", param);
        }
    }
}
