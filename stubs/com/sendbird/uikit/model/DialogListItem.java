// Stand-in for the chat UIKit's context-menu entry (not served): a label resource and an icon resource.
package com.sendbird.uikit.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class DialogListItem {
    @StringRes private final int key;
    @DrawableRes private final int icon;

    public DialogListItem(@StringRes int key) {
        this(key, 0);
    }

    public DialogListItem(@StringRes int key, @DrawableRes int icon) {
        this.key = key;
        this.icon = icon;
    }

    public int getKey() {
        return key;
    }

    public int getIcon() {
        return icon;
    }
}
