/*
 * Holds typed references to the views of the activity_chat_transfer_history layout, so callers can
 * reach them without repeated lookups. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up each of the seventeen required children by ID and builds an instance only
 * when all of them are found; otherwise it throws and names the first ID it could not find. Every
 * field is final and is set once by the private constructor, so bind is the only path to an
 * instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A ViewBinding implementation for the activity_chat_transfer_history layout.
 */
public final class ActivityChatTransferHistoryBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast to LinearLayout in bind and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final CircleImageView ivChain;

    @NonNull
    public final CircleImageView ivSymbol;

    @NonNull
    public final LinearLayout layoutInstruction;

    @NonNull
    public final LinearLayout networkFeeTvLL;

    /**
     * This CircleImageView comes from a different package than the ones used for ivChain and
     * ivSymbol, so the two types cannot be swapped without changing both the field and the cast in
     * bind.
     */
    @NonNull
    public final com.calnotro.common.widget.imageview.CircleImageView networkIv2;

    @NonNull
    public final TextView tvChain;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvInstruction;

    @NonNull
    public final TextView tvNetworkCost;

    @NonNull
    public final TextView tvStaus;

    @NonNull
    public final TextView tvToAddress;

    @NonNull
    public final TextView tvToSender;

    @NonNull
    public final TextView tvTotal;

    @NonNull
    public final TextView tvTotalAmount;

    @NonNull
    public final TextView tvTotalFiat;

    @NonNull
    public final TextView tvTypeTitle;

    /**
     * Assigns arguments as given, with no null checks of its own; non-null values are guaranteed
     * only because bind refuses to call this when any lookup fails.
     */
    private ActivityChatTransferHistoryBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIv,
            @NonNull CircleImageView ivChain,
            @NonNull CircleImageView ivSymbol,
            @NonNull LinearLayout layoutInstruction,
            @NonNull LinearLayout networkFeeTvLL,
            @NonNull com.calnotro.common.widget.imageview.CircleImageView networkIv2,
            @NonNull TextView tvChain,
            @NonNull TextView tvDesc,
            @NonNull TextView tvInstruction,
            @NonNull TextView tvNetworkCost,
            @NonNull TextView tvStaus,
            @NonNull TextView tvToAddress,
            @NonNull TextView tvToSender,
            @NonNull TextView tvTotal,
            @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTotalFiat,
            @NonNull TextView tvTypeTitle
    ) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.ivChain = ivChain;
        this.ivSymbol = ivSymbol;
        this.layoutInstruction = layoutInstruction;
        this.networkFeeTvLL = networkFeeTvLL;
        this.networkIv2 = networkIv2;
        this.tvChain = tvChain;
        this.tvDesc = tvDesc;
        this.tvInstruction = tvInstruction;
        this.tvNetworkCost = tvNetworkCost;
        this.tvStaus = tvStaus;
        this.tvToAddress = tvToAddress;
        this.tvToSender = tvToSender;
        this.tvTotal = tvTotal;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalFiat = tvTotalFiat;
        this.tvTypeTitle = tvTypeTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChatTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatTransferHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated with attachToRoot false even when attaching is requested, because
        // LayoutInflater would then return the parent instead of the new root, and bind must
        // receive the layout root itself. Attaching is done by hand below instead.
        View root = inflater.inflate(R.layout.activity_chat_transfer_history, parent, false);
        // When attachToParent is true, parent must be non-null for addView to be called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatTransferHistoryBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names exactly the view that
        // was not found.
        int id;
        // A failed lookup breaks out of this labelled block to the throw at the end; reaching the
        // return inside the block means every view was found.
        missingId:
        {
            id = R.id.backIv;
            // Returns null when no view with this ID exists in the tree. The type comes from the
            // assignment, so a view of another class under this ID fails with ClassCastException
            // rather than returning null.
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.ivChain;
            CircleImageView ivChain = ViewBindings.findChildViewById(rootView, id);
            if (ivChain == null) {
                break missingId;
            }

            id = R.id.ivSymbol;
            CircleImageView ivSymbol = ViewBindings.findChildViewById(rootView, id);
            if (ivSymbol == null) {
                break missingId;
            }

            id = R.id.layoutInstruction;
            LinearLayout layoutInstruction = ViewBindings.findChildViewById(rootView, id);
            if (layoutInstruction == null) {
                break missingId;
            }

            id = R.id.networkFeeTvLL;
            LinearLayout networkFeeTvLL = ViewBindings.findChildViewById(rootView, id);
            if (networkFeeTvLL == null) {
                break missingId;
            }

            id = R.id.networkIv2;
            com.calnotro.common.widget.imageview.CircleImageView networkIv2 = ViewBindings.findChildViewById(rootView, id);
            if (networkIv2 == null) {
                break missingId;
            }

            id = R.id.tvChain;
            TextView tvChain = ViewBindings.findChildViewById(rootView, id);
            if (tvChain == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvInstruction;
            TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
            if (tvInstruction == null) {
                break missingId;
            }

            id = R.id.tvNetworkCost;
            TextView tvNetworkCost = ViewBindings.findChildViewById(rootView, id);
            if (tvNetworkCost == null) {
                break missingId;
            }

            id = R.id.tvStaus;
            TextView tvStaus = ViewBindings.findChildViewById(rootView, id);
            if (tvStaus == null) {
                break missingId;
            }

            id = R.id.tvToAddress;
            TextView tvToAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvToAddress == null) {
                break missingId;
            }

            id = R.id.tvToSender;
            TextView tvToSender = ViewBindings.findChildViewById(rootView, id);
            if (tvToSender == null) {
                break missingId;
            }

            id = R.id.tvTotal;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTotal == null) {
                break missingId;
            }

            id = R.id.tvTotalAmount;
            TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAmount == null) {
                break missingId;
            }

            id = R.id.tvTotalFiat;
            TextView tvTotalFiat = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalFiat == null) {
                break missingId;
            }

            id = R.id.tvTypeTitle;
            TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTitle == null) {
                break missingId;
            }

            // rootView must itself be a LinearLayout or this cast throws. The arguments must
            // follow the constructor's parameter order, because most of them share the type
            // TextView and a swap would still compile.
            return new ActivityChatTransferHistoryBinding((LinearLayout) rootView, backIv, ivChain, ivSymbol, layoutInstruction, networkFeeTvLL, networkIv2, tvChain, tvDesc, tvInstruction, tvNetworkCost, tvStaus, tvToAddress, tvToSender, tvTotal, tvTotalAmount, tvTotalFiat, tvTypeTitle);
        }
        // getResourceName turns the numeric ID into its full package:id/name form. For example, a
        // missing tvStaus yields a message ending in ":id/tvStaus".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
