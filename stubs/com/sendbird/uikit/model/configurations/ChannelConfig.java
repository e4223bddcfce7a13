// Stand-in for the chat UIKit's channel screen settings (not served): which features a channel screen offers.
package com.sendbird.uikit.model.configurations;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sendbird.android.channel.GroupChannel;
import com.sendbird.uikit.consts.ReplyType;
import com.sendbird.uikit.consts.ThreadReplySelectType;

public class ChannelConfig {
    private boolean enableReactions = true;
    private boolean enableOgTag = true;
    private boolean enableMention = false;
    private boolean enableVoiceMessage = false;
    private boolean enableTypingIndicator = true;
    private boolean enableMultipleFilesMessage = false;
    @NonNull private ReplyType replyType = ReplyType.QUOTE_REPLY;
    @NonNull private ThreadReplySelectType threadReplySelectType = ThreadReplySelectType.THREAD;
    @NonNull private final Input input = new Input();

    public static class Media {
        private boolean enablePhoto = true;
        private boolean enableVideo = true;

        public boolean getEnablePhoto() {
            return enablePhoto;
        }

        public void setEnablePhoto(boolean enable) {
            enablePhoto = enable;
        }

        public boolean getEnableVideo() {
            return enableVideo;
        }

        public void setEnableVideo(boolean enable) {
            enableVideo = enable;
        }
    }

    public static class Input {
        private boolean enableDocument = true;
        @NonNull private final Media camera = new Media();
        @NonNull private final Media gallery = new Media();

        public boolean getEnableDocument() {
            return enableDocument;
        }

        public void setEnableDocument(boolean enable) {
            enableDocument = enable;
        }

        @NonNull
        public Media getCamera() {
            return camera;
        }

        @NonNull
        public Media getGallery() {
            return gallery;
        }
    }

    /** Reactions are offered only where the config allows them and the channel is not a broadcast one with many members. */
    public static boolean getEnableReactions(@Nullable ChannelConfig config, @Nullable GroupChannel channel) {
        if (config == null || !config.enableReactions) return false;
        return channel == null || !channel.isSuper();
    }

    public static boolean getEnableOgTag(@Nullable ChannelConfig config) {
        return config != null && config.enableOgTag;
    }

    public boolean getEnableReactions() {
        return enableReactions;
    }

    public void setEnableReactions(boolean enable) {
        enableReactions = enable;
    }

    public boolean getEnableOgTag() {
        return enableOgTag;
    }

    public void setEnableOgTag(boolean enable) {
        enableOgTag = enable;
    }

    public boolean getEnableMention() {
        return enableMention;
    }

    public void setEnableMention(boolean enable) {
        enableMention = enable;
    }

    public boolean getEnableVoiceMessage() {
        return enableVoiceMessage;
    }

    public void setEnableVoiceMessage(boolean enable) {
        enableVoiceMessage = enable;
    }

    public boolean getEnableTypingIndicator() {
        return enableTypingIndicator;
    }

    public void setEnableTypingIndicator(boolean enable) {
        enableTypingIndicator = enable;
    }

    public boolean getEnableMultipleFilesMessage() {
        return enableMultipleFilesMessage;
    }

    public void setEnableMultipleFilesMessage(boolean enable) {
        enableMultipleFilesMessage = enable;
    }

    @NonNull
    public ReplyType getReplyType() {
        return replyType;
    }

    public void setReplyType(@NonNull ReplyType type) {
        replyType = type;
    }

    @NonNull
    public ThreadReplySelectType getThreadReplySelectType() {
        return threadReplySelectType;
    }

    public void setThreadReplySelectType(@NonNull ThreadReplySelectType type) {
        threadReplySelectType = type;
    }

    @NonNull
    public Input getInput() {
        return input;
    }
}
