/*
 * Inflates custom_sb_view_receive_red_packet_message_component, whose root is a LinearLayout, and
 * holds that root plus two descendants, ivRedPacket and tvMessage. inflate passes the new tree to
 * bind. bind looks up ivRedPacket, casts the root, then looks up tvMessage, and builds the binding
 * only if both lookups succeed. A missing view throws a NullPointerException naming its resource.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sendbird.uikit.R;

public final class CustomSbViewReceiveRedPacketMessageComponentBinding implements ViewBinding {
    /**
     * Same object as the public root field; returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivRedPacket;

    /**
     * Assigned by casting the root, not by an id lookup, so it equals getRoot().
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatTextView tvMessage;

    /**
     * Private; only bind constructs instances, after both lookups have succeeded.
     */
    private CustomSbViewReceiveRedPacketMessageComponentBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivRedPacket, @NonNull LinearLayout root,
            @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.ivRedPacket = ivRedPacket;
        this.root = root;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomSbViewReceiveRedPacketMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomSbViewReceiveRedPacketMessageComponentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the new root, which bind needs. A non-null
        // parent still provides LayoutParams, and attaching is left to addView.
        View root = inflater.inflate(R.layout.custom_sb_view_receive_red_packet_message_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the casts throw ClassCastException.
     */
    @NonNull
    public static CustomSbViewReceiveRedPacketMessageComponentBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing ends the lookup with an error.
        int id;
        // id is set before each lookup, so after a break it holds the id that was not found.
        missingId: {
            id = R.id.ivRedPacket;
            AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
            if (ivRedPacket == null) {
                break missingId;
            }

            // Runs only after ivRedPacket is found, and fails only if the root is not a
            // LinearLayout.
            LinearLayout root = (LinearLayout) rootView;

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new CustomSbViewReceiveRedPacketMessageComponentBinding((LinearLayout) rootView,
                    ivRedPacket, root, tvMessage);
        }
        // For example, a missing tvMessage gives a message ending in ":id/tvMessage" rather than a
        // bare int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
