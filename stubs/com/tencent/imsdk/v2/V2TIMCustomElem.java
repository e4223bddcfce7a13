// Stand-in for the Tencent IM SDK (imsdk-plus, not served): written from the app's callers.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private final byte[] data;
    private final String description;
    private final byte[] extension;

    V2TIMCustomElem(byte[] data, String description, byte[] extension) {
        this.data = data == null ? new byte[0] : data;
        this.description = description;
        this.extension = extension;
    }

    public byte[] getData() { return data; }

    public String getDescription() { return description; }

    public byte[] getExtension() { return extension; }
}
