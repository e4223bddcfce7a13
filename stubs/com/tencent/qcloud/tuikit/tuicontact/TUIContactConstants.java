// Stand-in for TUIKit's TUIContact module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuicontact;

public final class TUIContactConstants {
    /** The version written into custom tip messages. */
    public static final int version = 4;

    private TUIContactConstants() {
    }
}
