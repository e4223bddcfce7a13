// Stand-in for the Tencent push SDK (TIMPush, not served), written from the app's callers. There is no
// push service on this host: registering only records the state, and no push ever arrives.
package com.tencent.qcloud.tim.push;

public class TIMPushMessage {
    private String title;
    private String desc;
    private String ext;

    public String getTitle() { return title; }

    public String getDesc() { return desc; }

    public String getExt() { return ext; }
}
