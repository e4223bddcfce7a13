// Stand-in for the chat UIKit's user helpers (not served): the name shown for a user.
package com.sendbird.uikit.utils;

import android.content.Context;

import androidx.annotation.Nullable;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.user.User;

public final class UserUtils {
    private UserUtils() {
    }

    /** Nickname, else user id; with [usePronouns] the signed-in user is shown as "You". */
    public static String getDisplayName(Context context, @Nullable User user, boolean usePronouns) {
        if (user == null) return "";
        User me = SendbirdChat.getCurrentUser();
        if (usePronouns && me != null && me.getUserId().equals(user.getUserId())) return "You";
        return TextUtils.isEmpty(user.getNickname()) ? user.getUserId() : user.getNickname();
    }
}
