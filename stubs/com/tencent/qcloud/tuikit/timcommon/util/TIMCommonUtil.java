// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.util;

public final class TIMCommonUtil {
    private TIMCommonUtil() {
    }

    /** "group_" or "c2c_" followed by the id. */
    public static String getConversationIdByID(String id, boolean isGroup) {
        return (isGroup ? "group_" : "c2c_") + id;
    }
}
