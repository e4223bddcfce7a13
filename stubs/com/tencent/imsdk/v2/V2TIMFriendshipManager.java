// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendshipManager {
    V2TIMFriendshipManager() {
    }

    public void addToBlackList(List<String> userIDList, V2TIMCallback callback) {
        V2TIMManager.call(user -> {
            for (String id : userIDList) ImServer.block(user, id);
            return null;
        }, callback);
    }
}
