/*
 * Holds direct references to the eleven child views of an inflated layout, so callers read fields
 * instead of repeating id lookups. bind looks the children up one id at a time and succeeds only
 * when every one is present; otherwise it throws, naming the first absent id. inflate puts the
 * layout's views inside a required parent and then binds that parent, so the parent becomes the
 * root this binding reports.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.ui.view.PulseLoadingView;
import com.sendbird.uikit.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class LayoutTimTransferMessageComponentBinding implements ViewBinding {
    /**
     * The view that bind was called with; for a binding made by inflate this is the parent group,
     * not a view from the layout.
     */
    private final View rootView;
    public final LinearLayout infoArea;
    public final CircleImageView ivChain;
    public final PulseLoadingView ivStatus;
    public final CircleImageView ivSymbol;
    public final LinearLayout layoutStatus;
    public final FrameLayout layoutSymbol;
    public final TextView tvAmount;
    public final TextView tvStatus;
    public final TextView tvSubTitle;
    public final TextView tvTitleOne;
    public final TextView tvTitleTwo;

    private LayoutTimTransferMessageComponentBinding(View view, LinearLayout linearLayout, CircleImageView circleImageView, PulseLoadingView pulseLoadingView, CircleImageView circleImageView2, LinearLayout linearLayout2, FrameLayout frameLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = view;
        this.infoArea = linearLayout;
        this.ivChain = circleImageView;
        this.ivStatus = pulseLoadingView;
        this.ivSymbol = circleImageView2;
        this.layoutStatus = linearLayout2;
        this.layoutSymbol = frameLayout;
        this.tvAmount = textView;
        this.tvStatus = textView2;
        this.tvSubTitle = textView3;
        this.tvTitleOne = textView4;
        this.tvTitleTwo = textView5;
    }

    /**
     * Each lookup searches the descendants of view for one id and casts the result to the expected
     * widget class, so a view with that id but another type fails with ClassCastException rather
     * than the NullPointerException below.
     */
    public static LayoutTimTransferMessageComponentBinding bind(View view) {
        // i holds the id of the lookup in progress, which lets the single throw at the end report
        // exactly which view was missing.
        int i = R.id.infoArea;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
        if (linearLayout != null) {
            i = R.id.ivChain;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, i);
            if (circleImageView != null) {
                i = R.id.ivStatus;
                PulseLoadingView pulseLoadingView = (PulseLoadingView) ViewBindings.findChildViewById(view, i);
                if (pulseLoadingView != null) {
                    i = R.id.ivSymbol;
                    CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, i);
                    if (circleImageView2 != null) {
                        i = R.id.layoutStatus;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout2 != null) {
                            i = R.id.layoutSymbol;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (frameLayout != null) {
                                i = R.id.tvAmount;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView != null) {
                                    i = R.id.tvStatus;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView2 != null) {
                                        i = R.id.tvSubTitle;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.tvTitleOne;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView4 != null) {
                                                i = R.id.tvTitleTwo;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView5 != null) {
                                                    // Reached only when all eleven lookups returned
                                                    // non-null; view is stored uncast, so any View
                                                    // subclass can serve as the root.
                                                    return new LayoutTimTransferMessageComponentBinding(view, linearLayout, circleImageView, pulseLoadingView, circleImageView2, linearLayout2, frameLayout, textView, textView2, textView3, textView4, textView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the layout lacks tvStatus, the first seven checks pass, i is R.id.tvStatus
        // here, and the message ends with that resource's full name in package:id/tvStatus form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutTimTransferMessageComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null root, the two-argument inflate attaches the inflated views to
            // viewGroup, so they become its descendants and bind can find them.
            layoutInflater.inflate(R.layout.layout_tim_transfer_message_component, viewGroup);
            // Binds the parent rather than an inflated view, so getRoot returns viewGroup and all
            // eleven ids must be reachable beneath it.
            return bind(viewGroup);
        }
        // A null parent is rejected before inflating, because the layout would have nowhere to be
        // attached.
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
