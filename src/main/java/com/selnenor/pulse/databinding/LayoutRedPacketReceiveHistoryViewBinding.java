/*
 * Binds a layout whose root is itself a RedPacketReceiveHistoryView, with no child lookups, so
 * rootView and headerView refer to the same object. inflate creates that view and attaches it if
 * asked, and bind checks it and casts it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.transaction.redpacket.view.RedPacketReceiveHistoryView;

public final class LayoutRedPacketReceiveHistoryViewBinding implements ViewBinding {
    /**
     * Same instance as headerView; getRoot returns it with its concrete type.
     */
    @NonNull
    private final RedPacketReceiveHistoryView rootView;

    @NonNull
    public final RedPacketReceiveHistoryView headerView;

    private LayoutRedPacketReceiveHistoryViewBinding(
            @NonNull RedPacketReceiveHistoryView rootView,
            @NonNull RedPacketReceiveHistoryView headerView) {
        this.rootView = rootView;
        this.headerView = headerView;
    }

    @Override
    @NonNull
    public RedPacketReceiveHistoryView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketReceiveHistoryViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketReceiveHistoryViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the layout root that bind casts, not
        // the parent.
        View root = inflater.inflate(R.layout.layout_red_packet_receive_history_view, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketReceiveHistoryViewBinding bind(@NonNull View rootView) {
        // Without this check a null view would pass both casts and produce a binding whose fields
        // are null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any view that is not a RedPacketReceiveHistoryView fails here with ClassCastException.
        RedPacketReceiveHistoryView headerView = (RedPacketReceiveHistoryView) rootView;

        return new LayoutRedPacketReceiveHistoryViewBinding((RedPacketReceiveHistoryView) rootView,
                headerView);
    }
}
