// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import java.util.List;

public class ProfileProvider {
    public void pinConversation(String conversationId, boolean isPinned, TUICallback callback) {
        V2TIMManager.getConversationManager().pinConversation(conversationId, isPinned, wrap(callback));
    }

    /** opt 0 receives and notifies, 2 receives without notification; reports the first failure, else success. */
    public void setC2CReceiveMessageOpt(List<String> userIds, int opt, TUICallback callback) {
        int[] failed = {0};
        for (String id : userIds) {
            if (failed[0] != 0) break;
            V2TIMManager.getConversationManager().setReceiveMessageOpt("c2c_" + id, opt, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                    failed[0] = code;
                    if (callback != null) callback.onError(code, desc);
                }
            });
        }
        if (failed[0] == 0 && callback != null) callback.onSuccess();
    }

    public static V2TIMCallback wrap(TUICallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        };
    }
}
