// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
// The "ext" JSON of an offline push; the app reads who sent it and in which chat.
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtInfo {
    private OfflinePushExtBusinessInfo businessInfo = new OfflinePushExtBusinessInfo();

    public OfflinePushExtBusinessInfo getBusinessInfo() { return businessInfo; }

    public void setBusinessInfo(OfflinePushExtBusinessInfo businessInfo) { this.businessInfo = businessInfo; }
}
