// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
// The JSON body of a custom tip message (for example "group_create").
package com.tencent.qcloud.tuikit.tuicontact.bean;

public class MessageCustom {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
    public int cmd;
}
