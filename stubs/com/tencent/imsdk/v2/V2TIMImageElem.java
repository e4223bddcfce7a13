// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    private final String path;

    V2TIMImageElem(String path) { this.path = path; }

    public String getPath() { return path; }
}
