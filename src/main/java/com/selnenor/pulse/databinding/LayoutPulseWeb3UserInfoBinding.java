/*
 * Holds direct references to the twelve child views of the web3 user-info layout, which has a
 * LinearLayout root, so callers skip repeated id lookups. Both inflate overloads end in bind. The
 * one-argument form passes no parent and does not attach. The three-argument form uses the parent
 * only for layout parameters and adds the view itself when asked. bind looks up every child in a
 * fixed order and either builds the binding or throws, naming the first id that was not found.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.square.SquareBannerView;

import androidx.viewbinding.ViewBindings;

public final class LayoutPulseWeb3UserInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the view passed to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDot;

    @NonNull
    public final ConstraintLayout layoutAAWalletAction;

    @NonNull
    public final LinearLayout layoutChangeRate;

    @NonNull
    public final LinearLayout layoutHistory;

    @NonNull
    public final LinearLayout layoutReceive;

    @NonNull
    public final LinearLayout layoutSend;

    @NonNull
    public final LinearLayout layoutSwap;

    @NonNull
    public final TextView layoutSwapTv;

    @NonNull
    public final SquareBannerView squareBannerView;

    @NonNull
    public final TextView tvAddAssets;

    @NonNull
    public final TextView tvAssets;

    @NonNull
    public final TextView tvChangeRate;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutPulseWeb3UserInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivDot, @NonNull ConstraintLayout layoutAAWalletAction,
            @NonNull LinearLayout layoutChangeRate, @NonNull LinearLayout layoutHistory,
            @NonNull LinearLayout layoutReceive, @NonNull LinearLayout layoutSend,
            @NonNull LinearLayout layoutSwap, @NonNull TextView layoutSwapTv,
            @NonNull SquareBannerView squareBannerView, @NonNull TextView tvAddAssets,
            @NonNull TextView tvAssets, @NonNull TextView tvChangeRate) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.layoutAAWalletAction = layoutAAWalletAction;
        this.layoutChangeRate = layoutChangeRate;
        this.layoutHistory = layoutHistory;
        this.layoutReceive = layoutReceive;
        this.layoutSend = layoutSend;
        this.layoutSwap = layoutSwap;
        this.layoutSwapTv = layoutSwapTv;
        this.squareBannerView = squareBannerView;
        this.tvAddAssets = tvAddAssets;
        this.tvAssets = tvAssets;
        this.tvChangeRate = tvChangeRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPulseWeb3UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent: the result gets no layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPulseWeb3UserInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attachToParent is true, so the inflater returns the
        // layout's own root rather than the parent; the view is then added by hand, and bind
        // always receives the inflated root.
        View root = inflater.inflate(R.layout.layout_pulse_web3_user_info, parent, false);
        if (attachToParent) {
            // With attachToParent true and parent null this call throws NullPointerException, so
            // callers that attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPulseWeb3UserInfoBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.iv_dot;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; that null is the only failure this block checks.
            ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
            if (ivDot == null) {
                break missingId;
            }

            id = R.id.layoutAAWalletAction;
            ConstraintLayout layoutAAWalletAction = ViewBindings.findChildViewById(rootView, id);
            if (layoutAAWalletAction == null) {
                break missingId;
            }

            id = R.id.layoutChangeRate;
            LinearLayout layoutChangeRate = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangeRate == null) {
                break missingId;
            }

            id = R.id.layoutHistory;
            LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
            if (layoutHistory == null) {
                break missingId;
            }

            id = R.id.layoutReceive;
            LinearLayout layoutReceive = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceive == null) {
                break missingId;
            }

            id = R.id.layoutSend;
            LinearLayout layoutSend = ViewBindings.findChildViewById(rootView, id);
            if (layoutSend == null) {
                break missingId;
            }

            id = R.id.layoutSwap;
            LinearLayout layoutSwap = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwap == null) {
                break missingId;
            }

            id = R.id.layoutSwapTv;
            TextView layoutSwapTv = ViewBindings.findChildViewById(rootView, id);
            if (layoutSwapTv == null) {
                break missingId;
            }

            id = R.id.squareBannerView;
            SquareBannerView squareBannerView = ViewBindings.findChildViewById(rootView, id);
            if (squareBannerView == null) {
                break missingId;
            }

            id = R.id.tvAddAssets;
            TextView tvAddAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvAddAssets == null) {
                break missingId;
            }

            id = R.id.tvAssets;
            TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
            if (tvAssets == null) {
                break missingId;
            }

            id = R.id.tvChangeRate;
            TextView tvChangeRate = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeRate == null) {
                break missingId;
            }

            // The cast assumes the bound root is a LinearLayout; binding some other view type
            // whose children carry these ids throws ClassCastException here.
            return new LayoutPulseWeb3UserInfoBinding((LinearLayout) rootView, ivDot,
                    layoutAAWalletAction, layoutChangeRate, layoutHistory, layoutReceive,
                    layoutSend, layoutSwap, layoutSwapTv, squareBannerView, tvAddAssets, tvAssets,
                    tvChangeRate);
        }
        // Reached only through a break. For example, if the nine lookups before tvAddAssets
        // succeed and tvAddAssets is absent, id equals R.id.tvAddAssets and the message names that
        // resource in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout edit that drops or renames any of these ids makes every bind fail here, at bind
        // time, rather than later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
