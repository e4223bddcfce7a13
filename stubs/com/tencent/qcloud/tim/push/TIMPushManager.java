// Stand-in for the Tencent push SDK (TIMPush, not served), written from the app's callers. There is no
// push service on this host: registering only records the state, and no push ever arrives.
package com.tencent.qcloud.tim.push;

import android.content.Context;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private final List<TIMPushListener> listeners = new CopyOnWriteArrayList<>();
    private int registeredAppId;

    public static TIMPushManager getInstance() { return INSTANCE; }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback callback) {
        if (context == null || sdkAppId <= 0) {
            if (callback != null) callback.onError(-1, "invalid app id", null);
            return;
        }
        registeredAppId = sdkAppId;
        if (callback != null) callback.onSuccess(null);
    }

    public void unRegisterPush(TIMPushCallback callback) {
        registeredAppId = 0;
        if (callback != null) callback.onSuccess(null);
    }

    public void addPushListener(TIMPushListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }
}
