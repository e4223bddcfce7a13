// Stand-in for TUIKit's TIMCommon module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.timcommon.component.interfaces;

/** Callers override onSuccess and whichever onError form they use. */
public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }

    public void onError(int errCode, String errMsg, T data) {
    }

    /** Reports a failure through both forms. */
    public final void fail(String module, int errCode, String errMsg) {
        onError(module, errCode, errMsg);
        onError(errCode, errMsg, null);
    }
}
