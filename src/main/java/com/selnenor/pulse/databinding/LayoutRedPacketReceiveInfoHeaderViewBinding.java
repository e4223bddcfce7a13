/*
 * Wraps a layout whose single root view is a RedPacketReceiveInfoHeaderView. There is nothing to
 * search for, so bind casts the root and stores it twice, as the root and as headerView. The
 * inflate overloads produce that root and attach it by hand when asked.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketReceiveInfoHeaderView;

public final class LayoutRedPacketReceiveInfoHeaderViewBinding implements ViewBinding {
    /**
     * Refers to the same object as headerView.
     */
    @NonNull
    private final RedPacketReceiveInfoHeaderView rootView;

    @NonNull
    public final RedPacketReceiveInfoHeaderView headerView;

    private LayoutRedPacketReceiveInfoHeaderViewBinding(
            @NonNull RedPacketReceiveInfoHeaderView rootView,
            @NonNull RedPacketReceiveInfoHeaderView headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public RedPacketReceiveInfoHeaderView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketReceiveInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketReceiveInfoHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the header view itself rather than the parent.
        View root = inflater.inflate(R.layout.layout_red_packet_receive_info_header_view, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketReceiveInfoHeaderViewBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this explicit check is what stops a null view from
        // producing a binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view has another type.
        RedPacketReceiveInfoHeaderView headerView = (RedPacketReceiveInfoHeaderView) rootView;

        return new LayoutRedPacketReceiveInfoHeaderViewBinding((RedPacketReceiveInfoHeaderView) rootView,
                headerView);
    }
}
