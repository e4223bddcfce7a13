/*
 * Holds typed references to the six required views of the activity_coin_asset layout. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up each child by ID and builds an
 * instance only if all six are found; otherwise it throws a NullPointerException naming the
 * missing ID. The private constructor sets each final field once, so bind is the only path to an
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
import com.selnenor.pulse.ui.social.wallet.view.PulseChainSelectView;
import com.selnenor.pulse.ui.view.NoScrollViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A ViewBinding implementation for the activity_coin_asset layout.
 */
public final class ActivityCoinAssetBinding implements ViewBinding {
    /**
     * The layout's top-level view, cast to LinearLayout in bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final CircleImageView ivCoin;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final PulseChainSelectView viewChainSelect;

    @NonNull
    public final NoScrollViewPager viewPager;

    private ActivityCoinAssetBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backIv,
            @NonNull CircleImageView ivCoin,
            @NonNull TextView tvName,
            @NonNull TextView tvTitle,
            @NonNull PulseChainSelectView viewChainSelect,
            @NonNull NoScrollViewPager viewPager
    ) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.ivCoin = ivCoin;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.viewChainSelect = viewChainSelect;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinAssetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinAssetBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is inflated unattached so that the call returns the root itself and not the
        // parent. When attaching is requested, it is added below, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_coin_asset, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoinAssetBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break the error message can name the view that
        // was missing.
        int id;
        // A failed lookup breaks out of this labelled block to the throw; reaching the return
        // means every view was found.
        missingId:
        {
            id = R.id.backIv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            // The resource is named iv_coin while the field is ivCoin, so a missing view is
            // reported as iv_coin.
            id = R.id.iv_coin;
            CircleImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCoin == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewChainSelect;
            // The result is cast to the assigned type, so a view of another class under this ID
            // throws ClassCastException instead of returning null.
            PulseChainSelectView viewChainSelect = ViewBindings.findChildViewById(rootView, id);
            if (viewChainSelect == null) {
                break missingId;
            }

            id = R.id.viewPager;
            NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, and the arguments must keep the constructor's
            // parameter order.
            return new ActivityCoinAssetBinding((LinearLayout) rootView, backIv, ivCoin, tvName, tvTitle, viewChainSelect, viewPager);
        }
        // getResourceName gives the full package:id/name form, for example a name ending in
        // ":id/viewPager" when the pager is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
