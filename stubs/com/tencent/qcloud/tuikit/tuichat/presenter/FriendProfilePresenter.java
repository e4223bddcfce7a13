// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.V2TIMManager;
import java.util.Collections;

public class FriendProfilePresenter {
    /** The user can no longer send one-to-one messages to the logged-in user. */
    public void addToBlackList(String userId) {
        V2TIMManager.getFriendshipManager().addToBlackList(Collections.singletonList(userId), null);
    }
}
