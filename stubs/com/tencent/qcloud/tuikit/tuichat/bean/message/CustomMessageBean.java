// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.nio.charset.StandardCharsets;

/** A custom message of a business id with no registered bean; it shows its raw data. */
public class CustomMessageBean extends TUIMessageBean {
    private String businessID;
    private String data;

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        businessID = ChatMessageParser.getCustomBusinessId(v2TIMMessage);
        data = v2TIMMessage.getCustomElem() == null ? "" : new String(v2TIMMessage.getCustomElem().getData(), StandardCharsets.UTF_8);
        setExtra(data);
    }

    public String getBusinessID() { return businessID; }

    public String getData() { return data; }
}
