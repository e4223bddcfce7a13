/*
 * Binds the header of the red-packet receive history: a LinearLayout root with six TextViews found
 * by id. Both inflate overloads create the root without attaching it to the parent and add it by
 * hand when asked. They pass it to bind, which looks up the six views in a fixed order and throws
 * on the first that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRedPacketRecevieHistoryHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView receivedLuckiestTotal;

    @NonNull
    public final TextView redPacketAmount;

    @NonNull
    public final TextView redPacketClaimed;

    @NonNull
    public final TextView redPacketRemainder;

    @NonNull
    public final TextView redPacketTips;

    @NonNull
    public final TextView title;

    /**
     * Private, so an instance comes only from bind after all six lookups succeed.
     */
    private LayoutRedPacketRecevieHistoryHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView receivedLuckiestTotal, @NonNull TextView redPacketAmount,
            @NonNull TextView redPacketClaimed, @NonNull TextView redPacketRemainder,
            @NonNull TextView redPacketTips, @NonNull TextView title) {
        this.rootView = rootView;
        this.receivedLuckiestTotal = receivedLuckiestTotal;
        this.redPacketAmount = redPacketAmount;
        this.redPacketClaimed = redPacketClaimed;
        this.redPacketRemainder = redPacketRemainder;
        this.redPacketTips = redPacketTips;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRedPacketRecevieHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the header gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRedPacketRecevieHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated header as the return value, so bind
        // receives it and not the parent.
        View root = inflater.inflate(R.layout.layout_red_packet_recevie_history_header, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRedPacketRecevieHistoryHeaderBinding bind(@NonNull View rootView) {
        // After a break this still holds the id that was being looked up, which the error message
        // reports.
        int id;
        missingId: {
            id = R.id.received_luckiest_total;
            // findChildViewById returns null when no view below rootView has the id; each null
            // jumps straight out of the block.
            TextView receivedLuckiestTotal = ViewBindings.findChildViewById(rootView, id);
            if (receivedLuckiestTotal == null) {
                break missingId;
            }

            id = R.id.red_packet_amount;
            TextView redPacketAmount = ViewBindings.findChildViewById(rootView, id);
            if (redPacketAmount == null) {
                break missingId;
            }

            id = R.id.red_packet_claimed;
            TextView redPacketClaimed = ViewBindings.findChildViewById(rootView, id);
            if (redPacketClaimed == null) {
                break missingId;
            }

            id = R.id.red_packet_remainder;
            TextView redPacketRemainder = ViewBindings.findChildViewById(rootView, id);
            if (redPacketRemainder == null) {
                break missingId;
            }

            id = R.id.red_packet_tips;
            TextView redPacketTips = ViewBindings.findChildViewById(rootView, id);
            if (redPacketTips == null) {
                break missingId;
            }

            id = R.id.title;
            // The search covers only views under rootView, so the title found here is the one
            // inside this header.
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the bound root is not a LinearLayout.
            return new LayoutRedPacketRecevieHistoryHeaderBinding((LinearLayout) rootView,
                    receivedLuckiestTotal, redPacketAmount, redPacketClaimed, redPacketRemainder,
                    redPacketTips, title);
        }
        // For example, if the first four lookups succeed and red_packet_tips is absent, id equals
        // R.id.red_packet_tips and the message ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout change that removes any of the six ids makes every bind of this header throw
        // here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
