// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class ImageMessageBean extends TUIMessageBean {
    private String path;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        path = v2TIMMessage.getImageElem() == null ? null : v2TIMMessage.getImageElem().getPath();
        setExtra("[image]");
    }

    public String getPath() { return path; }
}
