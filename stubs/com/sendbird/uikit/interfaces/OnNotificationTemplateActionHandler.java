// Stand-in for the chat UIKit's notification template action callback (not served): a tap on an action of a
// notification message, with the action's data.
package com.sendbird.uikit.interfaces;

import android.view.View;

import androidx.annotation.NonNull;

import com.sendbird.android.message.BaseMessage;

public interface OnNotificationTemplateActionHandler {
    void onHandleAction(@NonNull View view, @NonNull String action, @NonNull BaseMessage message);
}
