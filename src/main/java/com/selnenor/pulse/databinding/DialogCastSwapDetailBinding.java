/*
 * Binds the dialog_cast_swap_detail layout, rooted in a LinearLayout, to twenty-five typed view
 * fields: text views, plain and circular image views, one nested LinearLayout and one
 * SwapItemRouteView. Both inflate overloads inflate the layout without attaching it and then call
 * bind, which can also be used alone on an existing view. bind tests each ID in declaration order
 * and builds the instance only if all twenty-five are present. Otherwise it throws a
 * NullPointerException naming the first absent ID. The fields are final, so each binding keeps the
 * same views for its lifetime.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.wallet.swap.view.SwapItemRouteView;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Implementing ViewBinding lets code that knows only the interface still reach the root through
 * getRoot.
 */
public final class DialogCastSwapDetailBinding
implements ViewBinding {
    /**
     * Held privately and returned by getRoot. It is the view given to bind, not a child looked up
     * by ID.
     */
    private final LinearLayout rootView;
    /**
     * Four fields use AppCompatTextView and eleven use plain TextView. The declared type only
     * decides the cast in bind, so the layout must hold that class or a subclass under each ID.
     */
    public final AppCompatTextView fromCoinValueTv;
    public final AppCompatTextView fromFiatValueTv;
    /**
     * ivAddressCopy and ivTransactionIdCopy are bound like every other field. Any click handling
     * for them is set by the caller, since none is attached here.
     */
    public final ImageView ivAddressCopy;
    /**
     * CircleImageView comes from the de.hdodenhof library. The three fields of this type accept
     * only that class or a subclass, so a plain ImageView under these IDs fails with
     * ClassCastException in bind.
     */
    public final CircleImageView ivProvider;
    public final CircleImageView ivSwapChainFrom;
    public final CircleImageView ivSwapChainTo;
    /**
     * The five ImageView fields accept any ImageView subclass, so swapping a plain image for a
     * circular one in the layout needs no change to these fields.
     */
    public final ImageView ivSwapFrom;
    public final ImageView ivSwapMiddle;
    public final ImageView ivSwapTo;
    public final ImageView ivTransactionIdCopy;
    public final LinearLayout layoutProvider;
    /**
     * Declared as the app's SwapItemRouteView, so the view under layoutRoutes must be that class
     * or a subclass. Its own children are not bound here and are reached only through this field.
     */
    public final SwapItemRouteView layoutRoutes;
    public final TextView seeHistoryTv;
    public final AppCompatTextView toCoinValueTv;
    public final AppCompatTextView toFiatValueTv;
    public final TextView tvAddress;
    public final TextView tvFromLabel;
    public final TextView tvFromTokenSymbol;
    public final TextView tvNetworkFee;
    public final TextView tvProvider;
    public final TextView tvSwapTitle;
    public final TextView tvToLabel;
    public final TextView tvToTokenSymbol;
    public final TextView tvTransactionId;
    public final TextView tvTransactionTime;

    /**
     * Private so that only bind creates instances, which means no field is ever null. It stores
     * its arguments without checking them.
     */
    private DialogCastSwapDetailBinding(LinearLayout rootView, AppCompatTextView fromCoinValueTv, AppCompatTextView fromFiatValueTv, ImageView ivAddressCopy, CircleImageView ivProvider, CircleImageView ivSwapChainFrom, CircleImageView ivSwapChainTo, ImageView ivSwapFrom, ImageView ivSwapMiddle, ImageView ivSwapTo, ImageView ivTransactionIdCopy, LinearLayout layoutProvider, SwapItemRouteView layoutRoutes, TextView seeHistoryTv, AppCompatTextView toCoinValueTv, AppCompatTextView toFiatValueTv, TextView tvAddress, TextView tvFromLabel, TextView tvFromTokenSymbol, TextView tvNetworkFee, TextView tvProvider, TextView tvSwapTitle, TextView tvToLabel, TextView tvToTokenSymbol, TextView tvTransactionId, TextView tvTransactionTime) {
        this.rootView = rootView;
        this.fromCoinValueTv = fromCoinValueTv;
        this.fromFiatValueTv = fromFiatValueTv;
        this.ivAddressCopy = ivAddressCopy;
        this.ivProvider = ivProvider;
        this.ivSwapChainFrom = ivSwapChainFrom;
        this.ivSwapChainTo = ivSwapChainTo;
        this.ivSwapFrom = ivSwapFrom;
        this.ivSwapMiddle = ivSwapMiddle;
        this.ivSwapTo = ivSwapTo;
        this.ivTransactionIdCopy = ivTransactionIdCopy;
        this.layoutProvider = layoutProvider;
        this.layoutRoutes = layoutRoutes;
        this.seeHistoryTv = seeHistoryTv;
        this.toCoinValueTv = toCoinValueTv;
        this.toFiatValueTv = toFiatValueTv;
        this.tvAddress = tvAddress;
        this.tvFromLabel = tvFromLabel;
        this.tvFromTokenSymbol = tvFromTokenSymbol;
        this.tvNetworkFee = tvNetworkFee;
        this.tvProvider = tvProvider;
        this.tvSwapTitle = tvSwapTitle;
        this.tvToLabel = tvToLabel;
        this.tvToTokenSymbol = tvToTokenSymbol;
        this.tvTransactionId = tvTransactionId;
        this.tvTransactionTime = tvTransactionTime;
    }

    /**
     * Tests twenty-five IDs one after another, assigning each to id before its lookup. The first
     * null ends the chain and leaves id on that view's ID for the exception below. When two views
     * are missing, the earlier one is reported: with both ivSwapMiddle and tvAddress absent, the
     * message names ivSwapMiddle.
     */
    public static DialogCastSwapDetailBinding bind(View view) {
        int id = R.id.fromCoinValueTv;
        // findChildViewById looks below view, so an ID set on the root itself is not matched. A
        // view that is not a ViewGroup yields null here, and fromCoinValueTv is reported missing.
        AppCompatTextView fromCoinValueTv = ViewBindings.findChildViewById(view, id);
        if (fromCoinValueTv != null) {
            id = R.id.fromFiatValueTv;
            AppCompatTextView fromFiatValueTv = ViewBindings.findChildViewById(view, id);
            if (fromFiatValueTv != null) {
                id = R.id.ivAddressCopy;
                ImageView ivAddressCopy = ViewBindings.findChildViewById(view, id);
                if (ivAddressCopy != null) {
                    id = R.id.ivProvider;
                    CircleImageView ivProvider = ViewBindings.findChildViewById(view, id);
                    if (ivProvider != null) {
                        id = R.id.ivSwapChainFrom;
                        CircleImageView ivSwapChainFrom = ViewBindings.findChildViewById(view, id);
                        if (ivSwapChainFrom != null) {
                            id = R.id.ivSwapChainTo;
                            CircleImageView ivSwapChainTo = ViewBindings.findChildViewById(view, id);
                            if (ivSwapChainTo != null) {
                                id = R.id.ivSwapFrom;
                                ImageView ivSwapFrom = ViewBindings.findChildViewById(view, id);
                                if (ivSwapFrom != null) {
                                    id = R.id.ivSwapMiddle;
                                    ImageView ivSwapMiddle = ViewBindings.findChildViewById(view, id);
                                    if (ivSwapMiddle != null) {
                                        id = R.id.ivSwapTo;
                                        ImageView ivSwapTo = ViewBindings.findChildViewById(view, id);
                                        if (ivSwapTo != null) {
                                            id = R.id.ivTransactionIdCopy;
                                            ImageView ivTransactionIdCopy = ViewBindings.findChildViewById(view, id);
                                            if (ivTransactionIdCopy != null) {
                                                id = R.id.layoutProvider;
                                                // Each lookup starts again from the root view, not
                                                // from a view found earlier. So ivProvider is found
                                                // even if it sits outside layoutProvider, and this
                                                // lookup does not depend on the ones before it.
                                                LinearLayout layoutProvider = ViewBindings.findChildViewById(view, id);
                                                if (layoutProvider != null) {
                                                    id = R.id.layoutRoutes;
                                                    SwapItemRouteView layoutRoutes = ViewBindings.findChildViewById(view, id);
                                                    if (layoutRoutes != null) {
                                                        id = R.id.seeHistoryTv;
                                                        TextView seeHistoryTv = ViewBindings.findChildViewById(view, id);
                                                        if (seeHistoryTv != null) {
                                                            id = R.id.toCoinValueTv;
                                                            AppCompatTextView toCoinValueTv = ViewBindings.findChildViewById(view, id);
                                                            if (toCoinValueTv != null) {
                                                                id = R.id.toFiatValueTv;
                                                                AppCompatTextView toFiatValueTv = ViewBindings.findChildViewById(view, id);
                                                                if (toFiatValueTv != null) {
                                                                    id = R.id.tvAddress;
                                                                    TextView tvAddress = ViewBindings.findChildViewById(view, id);
                                                                    if (tvAddress != null) {
                                                                        id = R.id.tvFromLabel;
                                                                        TextView tvFromLabel = ViewBindings.findChildViewById(view, id);
                                                                        if (tvFromLabel != null) {
                                                                            id = R.id.tvFromTokenSymbol;
                                                                            TextView tvFromTokenSymbol = ViewBindings.findChildViewById(view, id);
                                                                            if (tvFromTokenSymbol != null) {
                                                                                id = R.id.tvNetworkFee;
                                                                                TextView tvNetworkFee = ViewBindings.findChildViewById(view, id);
                                                                                if (tvNetworkFee != null) {
                                                                                    id = R.id.tvProvider;
                                                                                    TextView tvProvider = ViewBindings.findChildViewById(view, id);
                                                                                    if (tvProvider != null) {
                                                                                        id = R.id.tvSwapTitle;
                                                                                        TextView tvSwapTitle = ViewBindings.findChildViewById(view, id);
                                                                                        if (tvSwapTitle != null) {
                                                                                            id = R.id.tvToLabel;
                                                                                            TextView tvToLabel = ViewBindings.findChildViewById(view, id);
                                                                                            if (tvToLabel != null) {
                                                                                                id = R.id.tvToTokenSymbol;
                                                                                                TextView tvToTokenSymbol = ViewBindings.findChildViewById(view, id);
                                                                                                if (tvToTokenSymbol != null) {
                                                                                                    id = R.id.tvTransactionId;
                                                                                                    TextView tvTransactionId = ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvTransactionId != null) {
                                                                                                        id = R.id.tvTransactionTime;
                                                                                                        TextView tvTransactionTime = ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvTransactionTime != null) {
                                                                                                            // Reached only when all twenty-five lookups succeed.
                                                                                                            // The root cast to LinearLayout throws
                                                                                                            // ClassCastException if the root is another class.
                                                                                                            // Many arguments share a type, so their order must
                                                                                                            // match the constructor exactly, or views land in
                                                                                                            // the wrong fields with no compile error.
                                                                                                            return new DialogCastSwapDetailBinding((LinearLayout)view, fromCoinValueTv, fromFiatValueTv, ivAddressCopy, ivProvider, ivSwapChainFrom, ivSwapChainTo, ivSwapFrom, ivSwapMiddle, ivSwapTo, ivTransactionIdCopy, layoutProvider, layoutRoutes, seeHistoryTv, toCoinValueTv, toFiatValueTv, tvAddress, tvFromLabel, tvFromTokenSymbol, tvNetworkFee, tvProvider, tvSwapTitle, tvToLabel, tvToTokenSymbol, tvTransactionId, tvTransactionTime);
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
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        // The message uses getResourceName, which gives the package:type/entry form. For example,
        // if only the last lookup fails after twenty-four succeed, the message is Missing required
        // view with ID: <package>:id/tvTransactionTime.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * With no parent, the root's layout_ attributes are not applied against any container. This
     * suits content that the caller places itself.
     */
    public static DialogCastSwapDetailBinding inflate(LayoutInflater layoutInflater) {
        return DialogCastSwapDetailBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attachToRoot false, so it supplies LayoutParams for the root
     * without adding it. addView attaches only when asked, and in that case viewGroup must not be
     * null.
     */
    public static DialogCastSwapDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_cast_swap_detail, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DialogCastSwapDetailBinding.bind(view);
    }

    /**
     * Narrows the return type to LinearLayout and returns the same root on every call.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
