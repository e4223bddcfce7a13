// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers. There is
// no push service here: the app's state in front or behind is only recorded.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushManager {
    private boolean foreground;

    V2TIMOfflinePushManager() {
    }

    public void doForeground(V2TIMCallback callback) {
        foreground = true;
        if (callback != null) callback.onSuccess();
    }

    boolean isForeground() { return foreground; }
}
