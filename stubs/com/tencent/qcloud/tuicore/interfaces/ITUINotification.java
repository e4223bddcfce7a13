// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

import java.util.Map;

public interface ITUINotification {
    void onNotifyEvent(String key, String subKey, Map<String, Object> param);
}
