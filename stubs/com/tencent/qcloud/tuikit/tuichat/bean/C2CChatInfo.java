// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class C2CChatInfo extends ChatInfo {
    public C2CChatInfo() {
        setType(TYPE_C2C);
    }
}
