// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import java.nio.charset.StandardCharsets;

public class ContactPresenter {
    /** Sends the JSON as a custom message to the group; success carries the message id. */
    public void sendGroupTipsMessage(String groupId, String json, IUIKitCallback<String> callback) {
        V2TIMMessage message = V2TIMMessage.custom(json.getBytes(StandardCharsets.UTF_8), null, null);
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, null, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage sent) {
                if (callback != null) callback.onSuccess(sent.getMsgID());
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.fail("TUIContact", code, desc);
            }
        });
    }
}
