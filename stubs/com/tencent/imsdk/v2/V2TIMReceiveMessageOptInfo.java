// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

public class V2TIMReceiveMessageOptInfo {
    int allReceiveMessageOpt;

    public int getAllReceiveMessageOpt() { return allReceiveMessageOpt; }
}
