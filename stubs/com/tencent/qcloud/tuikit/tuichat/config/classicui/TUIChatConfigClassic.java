// Stand-in for TUIKit's TUIChat module (source-distributed, not served): written from the app's callers.
package com.tencent.qcloud.tuikit.tuichat.config.classicui;

import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreItem;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class TUIChatConfigClassic {
    /** Adds entries to the input bar's "more" menu of a chat. */
    public abstract static class ChatInputMoreDataSource {
        public List<InputMoreItem> inputBarShouldAddNewItemToMoreMenuOfInfo(ChatInfo chatInfo) {
            return Collections.emptyList();
        }
    }

    private static final Set<Integer> HIDDEN_LONG_PRESS_ITEMS = new HashSet<>();

    private TUIChatConfigClassic() {
    }

    /** Hides these entries of a message's long-press menu. */
    public static void hideItemsWhenLongPressMessage(int... items) {
        for (int item : items) HIDDEN_LONG_PRESS_ITEMS.add(item);
    }

    public static boolean isLongPressItemHidden(int item) {
        return HIDDEN_LONG_PRESS_ITEMS.contains(item);
    }
}
