// Stand-in for the chat UIKit's paste hook (not served): told what text was pasted where.
package com.sendbird.uikit.widgets;

import androidx.annotation.Nullable;

public interface IPasteHelper {
    void onPasteText(@Nullable String text, int offset);
}
