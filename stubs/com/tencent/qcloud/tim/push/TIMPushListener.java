// Stand-in for the Tencent push SDK (TIMPush, not served), written from the app's callers. There is no
// push service on this host: registering only records the state, and no push ever arrives.
package com.tencent.qcloud.tim.push;

public interface TIMPushListener {
    void onRecvPushMessage(TIMPushMessage message);

    void onRevokePushMessage(String msgID);

    void onNotificationClicked(String ext);
}
