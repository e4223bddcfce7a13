// Stand-in for the chat UIKit's message-list style overrides (not served).
package com.sendbird.uikit.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageUIConfig {
    @Nullable private TextUIConfig repliedMessageTextUIConfig;
    @NonNull private final TextUIConfig myNicknameTextUIConfig = new TextUIConfig.Builder().build();
    @NonNull private final TextUIConfig otherNicknameTextUIConfig = new TextUIConfig.Builder().build();
    @NonNull private final TextUIConfig operatorNicknameTextUIConfig = new TextUIConfig.Builder().build();
    @NonNull private final TextUIConfig mySentAtTextUIConfig = new TextUIConfig.Builder().build();
    @NonNull private final TextUIConfig otherSentAtTextUIConfig = new TextUIConfig.Builder().build();

    @NonNull
    public TextUIConfig getMyNicknameTextUIConfig() {
        return myNicknameTextUIConfig;
    }

    @NonNull
    public TextUIConfig getOtherNicknameTextUIConfig() {
        return otherNicknameTextUIConfig;
    }

    @NonNull
    public TextUIConfig getOperatorNicknameTextUIConfig() {
        return operatorNicknameTextUIConfig;
    }

    @NonNull
    public TextUIConfig getMySentAtTextUIConfig() {
        return mySentAtTextUIConfig;
    }

    @NonNull
    public TextUIConfig getOtherSentAtTextUIConfig() {
        return otherSentAtTextUIConfig;
    }

    @Nullable
    public TextUIConfig getRepliedMessageTextUIConfig() {
        return repliedMessageTextUIConfig;
    }

    public void setRepliedMessageTextUIConfig(@Nullable TextUIConfig config) {
        repliedMessageTextUIConfig = config;
    }
}
