// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMGroupAtInfo implements Serializable {
    public static final int TIM_AT_ME = 1;
    public static final int TIM_AT_ALL = 2;
    long seq;
    int atType;

    public long getSeq() { return seq; }

    public int getAtType() { return atType; }
}
