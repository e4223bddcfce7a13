// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
