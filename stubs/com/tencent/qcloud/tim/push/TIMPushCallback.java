// Stand-in for the Tencent push SDK (TIMPush, not served), written from the app's callers. There is no
// push service on this host: registering only records the state, and no push ever arrives.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushCallback<T> {
    public abstract void onSuccess(T data);

    public void onError(int errCode, String errMsg, T data) {
    }
}
