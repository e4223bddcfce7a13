// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.presenter;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

public class GroupManagerPresenter {
    /** Mutes the member until it is lifted. */
    public void muteGroupMember(String groupId, String userId, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId, Integer.MAX_VALUE, wrap(callback));
    }

    public void cancelMuteGroupMember(String groupId, String userId, IUIKitCallback<Void> callback) {
        V2TIMManager.getGroupManager().muteGroupMember(groupId, userId, 0, wrap(callback));
    }

    private static V2TIMCallback wrap(IUIKitCallback<Void> callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.fail("TUIContact", code, desc);
            }
        };
    }
}
