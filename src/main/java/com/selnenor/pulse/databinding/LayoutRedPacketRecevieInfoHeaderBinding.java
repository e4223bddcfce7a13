/*
 * Gathers the child views of one inflated layout into final typed fields so callers reach them
 * without repeated id lookups. Either inflate overload builds the view tree detached and passes
 * its root to bind. bind looks up eight required children in a fixed order and throws
 * NullPointerException naming the first id it cannot find. Only when all eight are present is the
 * root cast to LinearLayout and an instance built, so a returned binding never holds a null field.
 */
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

public final class LayoutRedPacketRecevieInfoHeaderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same view that bind received, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
    public final CircleImageView ivChain;
    public final AutofitTextView redPacketAmount;
    public final TextView redPacketClaimed;
    public final CircleImageView redPacketCurrency;
    public final TextView redPacketFrom;
    public final TextView redPacketNotes;
    public final TextView redPacketRemainder;
    public final TextView redPacketTransferredSmartWallet;

    /**
     * Private so that instances come only from bind, after every lookup has returned non-null.
     */
    private LayoutRedPacketRecevieInfoHeaderBinding(LinearLayout rootView, CircleImageView ivChain, AutofitTextView redPacketAmount, TextView redPacketClaimed, CircleImageView redPacketCurrency, TextView redPacketFrom, TextView redPacketNotes, TextView redPacketRemainder, TextView redPacketTransferredSmartWallet) {
        this.rootView = rootView;
        this.ivChain = ivChain;
        this.redPacketAmount = redPacketAmount;
        this.redPacketClaimed = redPacketClaimed;
        this.redPacketCurrency = redPacketCurrency;
        this.redPacketFrom = redPacketFrom;
        this.redPacketNotes = redPacketNotes;
        this.redPacketRemainder = redPacketRemainder;
        this.redPacketTransferredSmartWallet = redPacketTransferredSmartWallet;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument inflate with no parent and no attach, so the root's
     * layout attributes are not resolved against a parent and it stays detached until the caller
     * adds it.
     */
    public static LayoutRedPacketRecevieInfoHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutRedPacketRecevieInfoHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params; attaching happens
        // separately below. When attachToParent is true, viewGroup must not be null or addView throws.
        View root = layoutInflater.inflate(R.layout.layout_red_packet_recevie_info_header, viewGroup, false);
        // The view is added only after inflation, and bind runs after attaching, so the lookups
        // see the same tree either way.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that carries these ids and returns a new binding on each call, with no
     * caching.
     */
    public static LayoutRedPacketRecevieInfoHeaderBinding bind(View view) {
        // id is updated before each lookup so that, on failure, the exception names the first id in
        // this order that was not found.
        int id = R.id.ivChain;
        // A null result here sends control straight to the throw at the end, since none of the
        // nested blocks returns except the innermost one.
        CircleImageView ivChain = ViewBindings.findChildViewById(view, R.id.ivChain);
        if (ivChain != null) {
            id = R.id.red_packet_amount;
            AutofitTextView redPacketAmount = ViewBindings.findChildViewById(view, R.id.red_packet_amount);
            if (redPacketAmount != null) {
                id = R.id.red_packet_claimed;
                TextView redPacketClaimed = ViewBindings.findChildViewById(view, R.id.red_packet_claimed);
                if (redPacketClaimed != null) {
                    id = R.id.red_packet_currency;
                    CircleImageView redPacketCurrency = ViewBindings.findChildViewById(view, R.id.red_packet_currency);
                    if (redPacketCurrency != null) {
                        id = R.id.red_packet_from;
                        TextView redPacketFrom = ViewBindings.findChildViewById(view, R.id.red_packet_from);
                        if (redPacketFrom != null) {
                            id = R.id.red_packet_notes;
                            TextView redPacketNotes = ViewBindings.findChildViewById(view, R.id.red_packet_notes);
                            if (redPacketNotes != null) {
                                id = R.id.red_packet_remainder;
                                TextView redPacketRemainder = ViewBindings.findChildViewById(view, R.id.red_packet_remainder);
                                if (redPacketRemainder != null) {
                                    id = R.id.red_packet_transferred_smart_wallet;
                                    TextView redPacketTransferredSmartWallet = ViewBindings.findChildViewById(view, R.id.red_packet_transferred_smart_wallet);
                                    if (redPacketTransferredSmartWallet != null) {
                                        // The cast happens only after every lookup succeeds, so a
                                        // root that is not a LinearLayout fails with
                                        // ClassCastException rather than the missing-view message.
                                        return new LayoutRedPacketRecevieInfoHeaderBinding((LinearLayout) view, ivChain, redPacketAmount, redPacketClaimed, redPacketCurrency, redPacketFrom, redPacketNotes, redPacketRemainder, redPacketTransferredSmartWallet);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; for example, if red_packet_claimed is absent, id was
        // last set to it and getResourceName turns it into the full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
