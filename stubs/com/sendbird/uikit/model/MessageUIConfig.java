// Stand-in for the chat UIKit's message-list style overrides (not served).
package com.sendbird.uikit.model;

import androidx.annotation.Nullable;

public class MessageUIConfig {
    @Nullable private TextUIConfig repliedMessageTextUIConfig;

    @Nullable
    public TextUIConfig getRepliedMessageTextUIConfig() {
        return repliedMessageTextUIConfig;
    }

    public void setRepliedMessageTextUIConfig(@Nullable TextUIConfig config) {
        repliedMessageTextUIConfig = config;
    }
}
