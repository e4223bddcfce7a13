// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    private int logLevel;
    private V2TIMLogListener logListener;

    public int getLogLevel() { return logLevel; }

    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }

    public V2TIMLogListener getLogListener() { return logListener; }

    public void setLogListener(V2TIMLogListener logListener) { this.logListener = logListener; }
}
