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
 * View binding for R.layout.activity_nft_info. Every field is resolved once in bind and is never
 * reassigned. Only bind creates instances, so no field is null.
 */
public final class ActivityNftInfoBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView backLayout;

    public final NftInfoItemView itemDetailsContractAddress;

    public final NftInfoItemView itemDetailsNetwork;

    public final NftInfoItemView itemDetailsTokenId;

    public final ImageView ivImg;

    public final LinearLayout llPropertiesContainer;

    public final TextView tvPageTitle;

    public final TextView tvPropertyTitle;

    public final TextView tvTitle;

    private ActivityNftInfoBinding(
            LinearLayout linearLayout,
            ImageView backlayout,
            NftInfoItemView itemdetailscontractaddress,
            NftInfoItemView itemdetailsnetwork,
            NftInfoItemView itemdetailstokenid,
            ImageView ivimg,
            LinearLayout llpropertiescontainer,
            TextView tvpagetitle,
            TextView tvpropertytitle,
            TextView tvtitle
    ) {
        this.rootView = linearLayout;
        this.backLayout = backlayout;
        this.itemDetailsContractAddress = itemdetailscontractaddress;
        this.itemDetailsNetwork = itemdetailsnetwork;
        this.itemDetailsTokenId = itemdetailstokenid;
        this.ivImg = ivimg;
        this.llPropertiesContainer = llpropertiescontainer;
        this.tvPageTitle = tvpagetitle;
        this.tvPropertyTitle = tvpropertytitle;
        this.tvTitle = tvtitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in a fixed order and stops at the first null result. i is set before
     * each lookup so that the exception names the view that was absent. If two views are missing,
     * only the earlier one in this order is reported.
     */
    public static ActivityNftInfoBinding bind(View view) {
        int i = R.id.backLayout;
        ImageView backlayout = ViewBindings.findChildViewById(view, R.id.backLayout);
        if (backlayout != null) {
            i = R.id.item_details_contract_address;
            NftInfoItemView itemdetailscontractaddress = ViewBindings.findChildViewById(view, R.id.item_details_contract_address);
            if (itemdetailscontractaddress != null) {
                i = R.id.item_details_network;
                NftInfoItemView itemdetailsnetwork = ViewBindings.findChildViewById(view, R.id.item_details_network);
                if (itemdetailsnetwork != null) {
                    i = R.id.item_details_token_id;
                    NftInfoItemView itemdetailstokenid = ViewBindings.findChildViewById(view, R.id.item_details_token_id);
                    if (itemdetailstokenid != null) {
                        i = R.id.iv_img;
                        ImageView ivimg = ViewBindings.findChildViewById(view, R.id.iv_img);
                        if (ivimg != null) {
                            i = R.id.ll_properties_container;
                            LinearLayout llpropertiescontainer = ViewBindings.findChildViewById(view, R.id.ll_properties_container);
                            if (llpropertiescontainer != null) {
                                i = R.id.tv_page_title;
                                TextView tvpagetitle = ViewBindings.findChildViewById(view, R.id.tv_page_title);
                                if (tvpagetitle != null) {
                                    i = R.id.tv_property_title;
                                    TextView tvpropertytitle = ViewBindings.findChildViewById(view, R.id.tv_property_title);
                                    if (tvpropertytitle != null) {
                                        i = R.id.tv_title;
                                        TextView tvtitle = ViewBindings.findChildViewById(view, R.id.tv_title);
                                        if (tvtitle != null) {
                                            // The root cast runs only after all nine children are
                                            // found. A root of another type therefore fails with
                                            // ClassCastException, not with the missing-view
                                            // exception.
                                            return new ActivityNftInfoBinding((LinearLayout) view, backlayout, itemdetailscontractaddress, itemdetailsnetwork, itemdetailstokenid, ivimg, llpropertiescontainer, tvpagetitle, tvpropertytitle, tvtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityNftInfoBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the root itself, so the binding always wraps
     * the inflated root and not the parent. If parent is non-null, it still supplies layout
     * params. If attachToParent is true and parent is null, addView throws NullPointerException.
     */
    public static ActivityNftInfoBinding inflate(LayoutInflater inflater,
                                                 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_nft_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
