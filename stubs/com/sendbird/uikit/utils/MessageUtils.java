// Stand-in for the chat UIKit's message helpers (not served): ownership, state and thumbnail sizing of messages.
package com.sendbird.uikit.utils;

import androidx.annotation.Nullable;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.message.AdminMessage;
import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.message.FileMessage;
import com.sendbird.android.message.MessageMetaArray;
import com.sendbird.android.message.SendingStatus;
import com.sendbird.android.message.UserMessage;
import com.sendbird.android.user.User;

import java.util.Collections;
import java.util.List;

import android.util.Pair;

public final class MessageUtils {
    private MessageUtils() {
    }

    /** Sent by the signed-in user. */
    public static boolean isMine(@Nullable BaseMessage message) {
        if (message == null || message.getSender() == null) return false;
        User me = SendbirdChat.getCurrentUser();
        return me != null && me.getUserId().equals(message.getSender().getUserId());
    }

    /** Deleted on the server (seen as a reply's parent). */
    public static boolean isRemoved(@Nullable BaseMessage message) {
        return message != null && message.isRemoved();
    }

    public static boolean isFailed(@Nullable BaseMessage message) {
        return message != null && message.getSendingStatus() == SendingStatus.FAILED;
    }

    /** Kinds this UIKit has no view for. */
    public static boolean isUnSupport(@Nullable BaseMessage message) {
        return message != null && !(message instanceof UserMessage || message instanceof FileMessage || message instanceof AdminMessage);
    }

    public static boolean hasParentMessage(@Nullable BaseMessage message) {
        return message != null && message.getParentMessageId() > 0;
    }

    /** Width and height kept on an image message, with the aspect ratio capped at 2:1 either way; null when unknown. */
    @Nullable
    public static Pair<Integer, Integer> calculateImageThumnailSize(FileMessage message) {
        try {
            int width = Integer.parseInt(metaValue(message, "KEY_IMAGE_MESSAGE_RAW_WIDTH"));
            int height = Integer.parseInt(metaValue(message, "KEY_IMAGE_MESSAGE_RAW_HEIGHT"));
            if (width <= 0 || height <= 0) return null;
            width = Math.min(width, height * 2);
            height = Math.min(height, width * 2);
            return new Pair<>(width, height);
        } catch (Exception ignore) {
            return null;
        }
    }

    private static String metaValue(BaseMessage message, String key) {
        List<MessageMetaArray> arrays = message.getMetaArrays(Collections.singletonList(key));
        if (arrays.isEmpty() || arrays.get(0).getValue().isEmpty()) return "";
        return arrays.get(0).getValue().get(0);
    }
}
