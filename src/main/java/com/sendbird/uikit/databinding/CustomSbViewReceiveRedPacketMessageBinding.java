/*
 * Inflates custom_sb_view_receive_red_packet_message, whose root view is a
 * CustomReceiveRedPacketNotificationMessageView, and wraps it without searching for children. bind
 * stores that single view in the private rootView and in the public receiveRedPacketMessageView,
 * so both always refer to the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.redpacket.CustomReceiveRedPacketNotificationMessageView;

public final class CustomSbViewReceiveRedPacketMessageBinding implements ViewBinding {
    @NonNull
    private final CustomReceiveRedPacketNotificationMessageView rootView;

    @NonNull
    public final CustomReceiveRedPacketNotificationMessageView receiveRedPacketMessageView;

    private CustomSbViewReceiveRedPacketMessageBinding(
            @NonNull CustomReceiveRedPacketNotificationMessageView rootView,
            @NonNull CustomReceiveRedPacketNotificationMessageView receiveRedPacketMessageView) {
        this.rootView = rootView;
        this.receiveRedPacketMessageView = receiveRedPacketMessageView;
    }

    @Override
    @NonNull
    public CustomReceiveRedPacketNotificationMessageView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSbViewReceiveRedPacketMessageBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewReceiveRedPacketMessageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root instead of the parent. A non-null parent still
        // supplies LayoutParams, and attachment happens only through the addView call below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_sb_view_receive_red_packet_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomSbViewReceiveRedPacketMessageBinding bind(@NonNull View rootView) {
        // Stops a null rootView from slipping through the cast and producing a binding whose
        // fields are null. A root of another view type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        CustomReceiveRedPacketNotificationMessageView receiveRedPacketMessageView = (CustomReceiveRedPacketNotificationMessageView) rootView;
        return new CustomSbViewReceiveRedPacketMessageBinding((CustomReceiveRedPacketNotificationMessageView) rootView, receiveRedPacketMessageView);
    }
}
