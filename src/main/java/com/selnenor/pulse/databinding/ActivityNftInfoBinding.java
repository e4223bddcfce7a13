/*
 * Binds the activity_nft_info layout to typed references to its LinearLayout root and nine child
 * views, so callers reach them as fields instead of repeating lookups. inflate builds the view
 * tree, using the parent only for layout parameters, optionally attaches it, and hands the root to
 * bind. bind resolves every child by ID and either returns a fully populated instance or throws.
 * The constructor is private, so bind is the only path to an instance, and every public field of
 * an instance is therefore non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabwallet.web3.widget.NftInfoItemView;

import androidx.viewbinding.ViewBindings;

/**
 * The private constructor sets every field once, and all fields are final, so the references never
 * change after bind returns.
 */
public final class ActivityNftInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose covariant return type saves callers a cast.
     */
    private final LinearLayout rootView;

    public final ImageView backLayout;

    /**
     * The three NftInfoItemView fields are separate instances of one widget type, told apart only
     * by the layout IDs item_details_contract_address, item_details_network and
     * item_details_token_id.
     */
    public final NftInfoItemView itemDetailsContractAddress;

    public final NftInfoItemView itemDetailsNetwork;

    public final NftInfoItemView itemDetailsTokenId;

    public final ImageView ivImg;

    /**
     * Typed as LinearLayout, so the view with ID ll_properties_container must be a LinearLayout,
     * or the cast implied by findChildViewById's generic return fails in bind.
     */
    public final LinearLayout llPropertiesContainer;

    public final TextView tvPageTitle;

    public final TextView tvPropertyTitle;

    public final TextView tvTitle;

    private ActivityNftInfoBinding(
            LinearLayout rootView,
            ImageView backLayout,
            NftInfoItemView itemDetailsContractAddress,
            NftInfoItemView itemDetailsNetwork,
            NftInfoItemView itemDetailsTokenId,
            ImageView ivImg,
            LinearLayout llPropertiesContainer,
            TextView tvPageTitle,
            TextView tvPropertyTitle,
            TextView tvTitle
    ) {
        this.rootView = rootView;
        this.backLayout = backLayout;
        this.itemDetailsContractAddress = itemDetailsContractAddress;
        this.itemDetailsNetwork = itemDetailsNetwork;
        this.itemDetailsTokenId = itemDetailsTokenId;
        this.ivImg = ivImg;
        this.llPropertiesContainer = llPropertiesContainer;
        this.tvPageTitle = tvPageTitle;
        this.tvPropertyTitle = tvPropertyTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the same view that was passed to bind. After inflate, this is the newly inflated
     * tree.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in a fixed order and stops at the first null result. id is set before
     * each lookup so that the exception names the view that was absent. If two views are missing,
     * only the earlier one in this order is reported.
     */
    public static ActivityNftInfoBinding bind(View view) {
        int id = R.id.backLayout;
        ImageView backLayout = ViewBindings.findChildViewById(view, R.id.backLayout);
        if (backLayout != null) {
            id = R.id.item_details_contract_address;
            NftInfoItemView itemDetailsContractAddress = ViewBindings.findChildViewById(view, R.id.item_details_contract_address);
            if (itemDetailsContractAddress != null) {
                id = R.id.item_details_network;
                NftInfoItemView itemDetailsNetwork = ViewBindings.findChildViewById(view, R.id.item_details_network);
                if (itemDetailsNetwork != null) {
                    id = R.id.item_details_token_id;
                    NftInfoItemView itemDetailsTokenId = ViewBindings.findChildViewById(view, R.id.item_details_token_id);
                    if (itemDetailsTokenId != null) {
                        id = R.id.iv_img;
                        ImageView ivImg = ViewBindings.findChildViewById(view, R.id.iv_img);
                        if (ivImg != null) {
                            id = R.id.ll_properties_container;
                            LinearLayout llPropertiesContainer = ViewBindings.findChildViewById(view, R.id.ll_properties_container);
                            if (llPropertiesContainer != null) {
                                id = R.id.tv_page_title;
                                TextView tvPageTitle = ViewBindings.findChildViewById(view, R.id.tv_page_title);
                                if (tvPageTitle != null) {
                                    id = R.id.tv_property_title;
                                    TextView tvPropertyTitle = ViewBindings.findChildViewById(view, R.id.tv_property_title);
                                    if (tvPropertyTitle != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvTitle != null) {
                                            // The view is cast only here, after all nine lookups
                                            // have succeeded, so a root that is not a LinearLayout
                                            // throws ClassCastException rather than the
                                            // missing-view exception.
                                            return new ActivityNftInfoBinding((LinearLayout) view, backLayout, itemDetailsContractAddress, itemDetailsNetwork, itemDetailsTokenId, ivImg, llPropertiesContainer, tvPageTitle, tvPropertyTitle, tvTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent and false mean the root gets no parent layout parameters and stays unattached
     * until the caller adds it somewhere.
     */
    public static ActivityNftInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityNftInfoBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the new root itself rather
        // than the parent. Attachment, if wanted, happens separately below.
        View root = inflater.inflate(R.layout.activity_nft_info, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        // With false, a null parent is fine, as in the one-argument inflate.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing, the exception is thrown while the
        // root is already attached to parent.
        return bind(root);
    }
}
