// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore;

import com.tencent.imsdk.v2.V2TIMManager;

public final class TUILogin {
    private TUILogin() {
    }

    public static String getLoginUser() { return V2TIMManager.getInstance().getLoginUser(); }
}
