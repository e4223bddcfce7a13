// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore.util;

import android.content.Context;
import android.widget.Toast;
import com.tencent.imsdk.v2.V2TIMManager;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void toastErrorMessage(String message) {
        Context context = V2TIMManager.getInstance().getContext();
        if (context != null) Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
