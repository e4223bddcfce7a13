// Stand-in for the chat UIKit's per-message display parameters (not served).
package com.sendbird.uikit.model;

import androidx.annotation.NonNull;

import com.sendbird.uikit.consts.MessageGroupType;
import com.sendbird.uikit.model.configurations.ChannelConfig;

public class MessageListUIParams {
    @NonNull private final MessageGroupType messageGroupType;
    private final boolean useMessageGroupUI;
    private final boolean useReverseLayout;
    private final boolean useQuotedView;
    private final boolean useMessageReceipt;
    @NonNull private final ChannelConfig channelConfig;

    private MessageListUIParams(Builder b) {
        messageGroupType = b.messageGroupType;
        useMessageGroupUI = b.useMessageGroupUI;
        useReverseLayout = b.useReverseLayout;
        useQuotedView = b.useQuotedView;
        useMessageReceipt = b.useMessageReceipt;
        channelConfig = b.channelConfig;
    }

    @NonNull
    public MessageGroupType getMessageGroupType() {
        return messageGroupType;
    }

    public boolean shouldUseMessageGroupUI() {
        return useMessageGroupUI;
    }

    public boolean shouldUseReverseLayout() {
        return useReverseLayout;
    }

    public boolean shouldUseQuotedView() {
        return useQuotedView;
    }

    public boolean shouldUseMessageReceipt() {
        return useMessageReceipt;
    }

    @NonNull
    public ChannelConfig getChannelConfig() {
        return channelConfig;
    }

    public static class Builder {
        private MessageGroupType messageGroupType = MessageGroupType.GROUPING_TYPE_SINGLE;
        private boolean useMessageGroupUI = true;
        private boolean useReverseLayout = true;
        private boolean useQuotedView = false;
        private boolean useMessageReceipt = true;
        private ChannelConfig channelConfig = new ChannelConfig();

        public Builder() {
        }

        public Builder(@NonNull MessageListUIParams params) {
            messageGroupType = params.messageGroupType;
            useMessageGroupUI = params.useMessageGroupUI;
            useReverseLayout = params.useReverseLayout;
            useQuotedView = params.useQuotedView;
            useMessageReceipt = params.useMessageReceipt;
            channelConfig = params.channelConfig;
        }

        public Builder setMessageGroupType(@NonNull MessageGroupType type) {
            messageGroupType = type;
            return this;
        }

        public Builder setUseMessageGroupUI(boolean use) {
            useMessageGroupUI = use;
            return this;
        }

        public Builder setUseReverseLayout(boolean use) {
            useReverseLayout = use;
            return this;
        }

        public Builder setUseQuotedView(boolean use) {
            useQuotedView = use;
            return this;
        }

        public Builder setUseMessageReceipt(boolean use) {
            useMessageReceipt = use;
            return this;
        }

        public Builder setChannelConfig(@NonNull ChannelConfig config) {
            channelConfig = config;
            return this;
        }

        public MessageListUIParams build() {
            return new MessageListUIParams(this);
        }
    }
}
