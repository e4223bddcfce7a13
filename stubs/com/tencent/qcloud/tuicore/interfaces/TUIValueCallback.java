// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUIValueCallback<T> {
    public abstract void onSuccess(T object);

    public void onError(int errorCode, String errorMessage) {
    }
}
