// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUICallback {
    public abstract void onSuccess();

    public void onError(int errorCode, String errorMessage) {
    }
}
