// Stand-in for TUIKit's TUICore (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuicore;

public final class TUIConfig {
    private static String selfNickName = "";

    private TUIConfig() {
    }

    public static String getSelfNickName() { return selfNickName; }

    public static void setSelfNickName(String nickName) { selfNickName = nickName == null ? "" : nickName; }
}
