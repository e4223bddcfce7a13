// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact.bean;

public class GroupInfo {
    private String id;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }
}
