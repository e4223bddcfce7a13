// Stand-in for TUIKit's TUIConversation module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuiconversation.commonutil;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import java.util.ArrayList;
import java.util.List;

public final class ConversationUtils {
    private ConversationUtils() {
    }

    public static List<ConversationInfo> convertV2TIMConversationList(List<V2TIMConversation> list) {
        List<ConversationInfo> out = new ArrayList<>();
        if (list == null) return out;
        for (V2TIMConversation c : list) out.add(new ConversationInfo(c));
        return out;
    }
}
