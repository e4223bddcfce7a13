/*
 * Wraps a layout whose root is itself the ChatNotificationView, exposing that one view through two
 * fields that hold the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.ChatNotificationView;

public final class SbViewChatNotificationBinding implements ViewBinding {
    public final ChatNotificationView chatNotification;
    private final ChatNotificationView rootView;

    private SbViewChatNotificationBinding(ChatNotificationView chatNotificationView, ChatNotificationView chatNotificationView2) {
        this.rootView = chatNotificationView;
        this.chatNotification = chatNotificationView2;
    }

    /**
     * Does no child lookup: a non-null view is cast directly, so a view of another class throws
     * ClassCastException, and null throws NullPointerException with the message rootView.
     */
    public static SbViewChatNotificationBinding bind(View view) {
        if (view != null) {
            ChatNotificationView chatNotificationView = (ChatNotificationView) view;
            return new SbViewChatNotificationBinding(chatNotificationView, chatNotificationView);
        }
        throw new NullPointerException("rootView");
    }

    public static SbViewChatNotificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewChatNotificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflates with attachToRoot false so the parent can still supply layout params; the view
        // is attached only when z is true, and z true with a null parent fails at addView.
        View inflate = layoutInflater.inflate(R.layout.sb_view_chat_notification, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ChatNotificationView getRoot() {
        return this.rootView;
    }
}
