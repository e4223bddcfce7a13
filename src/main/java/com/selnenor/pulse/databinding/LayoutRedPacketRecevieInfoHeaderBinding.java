package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.component.autofit.AutofitTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of layout_red_packet_recevie_info_header, whose root must be a LinearLayout.
 * bind only constructs it once every child is found, so every child field is non-null.
 */
public final class LayoutRedPacketRecevieInfoHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CircleImageView ivChain;
    public final AutofitTextView redPacketAmount;
    public final TextView redPacketClaimed;
    public final CircleImageView redPacketCurrency;
    public final TextView redPacketFrom;
    public final TextView redPacketNotes;
    public final TextView redPacketRemainder;
    public final TextView redPacketTransferredSmartWallet;

    private LayoutRedPacketRecevieInfoHeaderBinding(LinearLayout linearLayout, CircleImageView circleImageView, AutofitTextView autofitTextView, TextView textView, CircleImageView circleImageView2, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = linearLayout;
        this.ivChain = circleImageView;
        this.redPacketAmount = autofitTextView;
        this.redPacketClaimed = textView;
        this.redPacketCurrency = circleImageView2;
        this.redPacketFrom = textView2;
        this.redPacketNotes = textView3;
        this.redPacketRemainder = textView4;
        this.redPacketTransferredSmartWallet = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container until the caller
     * adds it somewhere.
     */
    public static LayoutRedPacketRecevieInfoHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutRedPacketRecevieInfoHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates detached, so the parent only supplies layout params; attaching happens
        // separately below. When z is true, viewGroup must not be null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.layout_red_packet_recevie_info_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutRedPacketRecevieInfoHeaderBinding bind(View view) {
        // i is updated before each lookup so that, on failure, the exception names the first id in
        // this order that was not found.
        int i = R.id.ivChain;
        CircleImageView circleImageView = ViewBindings.findChildViewById(view, R.id.ivChain);
        if (circleImageView != null) {
            i = R.id.red_packet_amount;
            AutofitTextView autofitTextView = ViewBindings.findChildViewById(view, R.id.red_packet_amount);
            if (autofitTextView != null) {
                i = R.id.red_packet_claimed;
                TextView textView = ViewBindings.findChildViewById(view, R.id.red_packet_claimed);
                if (textView != null) {
                    i = R.id.red_packet_currency;
                    CircleImageView circleImageView2 = ViewBindings.findChildViewById(view, R.id.red_packet_currency);
                    if (circleImageView2 != null) {
                        i = R.id.red_packet_from;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.red_packet_from);
                        if (textView2 != null) {
                            i = R.id.red_packet_notes;
                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.red_packet_notes);
                            if (textView3 != null) {
                                i = R.id.red_packet_remainder;
                                TextView textView4 = ViewBindings.findChildViewById(view, R.id.red_packet_remainder);
                                if (textView4 != null) {
                                    i = R.id.red_packet_transferred_smart_wallet;
                                    TextView textView5 = ViewBindings.findChildViewById(view, R.id.red_packet_transferred_smart_wallet);
                                    if (textView5 != null) {
                                        // The root is cast only after all eight children are
                                        // found, so a root of another type fails here with
                                        // ClassCastException instead of the missing-view message.
                                        return new LayoutRedPacketRecevieInfoHeaderBinding((LinearLayout) view, circleImageView, autofitTextView, textView, circleImageView2, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
