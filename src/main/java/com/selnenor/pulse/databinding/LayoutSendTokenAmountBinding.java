/*
 * Binds a token-amount entry layout that is inflated straight into a caller-supplied parent, so
 * the parent becomes the binding's root. inflate rejects a null parent, lets LayoutInflater add
 * the layout's views to it, then calls bind on that same parent. bind resolves twelve required
 * children by id in a fixed order and builds an instance only when all twelve are non-null;
 * otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.main.tabcontract.trade.TradeEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutSendTokenAmountBinding implements ViewBinding {
    /**
     * Every public field is final and set once by the constructor, so a binding never changes
     * which views it points to.
     */
    public final CircleImageView ivChain;
    public final CircleImageView ivSymbol;
    public final LinearLayout layoutAddAsset;
    public final LinearLayout layoutAssetNotEnough;
    public final RelativeLayout layoutSymbol;
    public final LinearLayout layoutToken;
    /**
     * Holds the view bind was given, with no cast; after inflate that is the parent group.
     */
    private final View rootView;
    public final TradeEditText sendEt;
    public final TextView tvAssetNotEnoughTips;
    public final TextView tvAvailable;
    public final TextView tvMax;
    public final TextView tvSymbolName;
    public final TextView tvValue;

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Reached only from bind once all twelve lookups have succeeded.
     */
    private LayoutSendTokenAmountBinding(View rootView, CircleImageView ivChain, CircleImageView ivSymbol, LinearLayout layoutAddAsset, LinearLayout layoutAssetNotEnough, RelativeLayout layoutSymbol, LinearLayout layoutToken, TradeEditText sendEt, TextView tvAssetNotEnoughTips, TextView tvAvailable, TextView tvMax, TextView tvSymbolName, TextView tvValue) {
        this.rootView = rootView;
        this.ivChain = ivChain;
        this.ivSymbol = ivSymbol;
        this.layoutAddAsset = layoutAddAsset;
        this.layoutAssetNotEnough = layoutAssetNotEnough;
        this.layoutSymbol = layoutSymbol;
        this.layoutToken = layoutToken;
        this.sendEt = sendEt;
        this.tvAssetNotEnoughTips = tvAssetNotEnoughTips;
        this.tvAvailable = tvAvailable;
        this.tvMax = tvMax;
        this.tvSymbolName = tvSymbolName;
        this.tvValue = tvValue;
    }

    /**
     * Takes no attach flag: passing a non-null parent to the two-argument LayoutInflater.inflate
     * always attaches, so repeated calls on one parent add the layout's views again each time.
     */
    public static LayoutSendTokenAmountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_send_token_amount, viewGroup);
            // bind receives the parent rather than the return value of inflate; when a non-null
            // root is given, that call returns the root anyway.
            return bind(viewGroup);
        }
        // Thrown before anything is inflated, with the parameter name as its message.
        throw new NullPointerException("parent");
    }

    public static LayoutSendTokenAmountBinding bind(View view) {
        // id tracks the id being looked up, so a failure reports the first missing one in this
        // order: ivChain, ivSymbol, layoutAddAsset, and so on down to tvValue.
        int id = R.id.ivChain;
        // A null from any lookup skips every later block, so no further ids are checked once one
        // is missing.
        CircleImageView ivChain = ViewBindings.findChildViewById(view, R.id.ivChain);
        if (ivChain != null) {
            id = R.id.ivSymbol;
            CircleImageView ivSymbol = ViewBindings.findChildViewById(view, R.id.ivSymbol);
            if (ivSymbol != null) {
                id = R.id.layoutAddAsset;
                LinearLayout layoutAddAsset = ViewBindings.findChildViewById(view, R.id.layoutAddAsset);
                if (layoutAddAsset != null) {
                    id = R.id.layoutAssetNotEnough;
                    LinearLayout layoutAssetNotEnough = ViewBindings.findChildViewById(view, R.id.layoutAssetNotEnough);
                    if (layoutAssetNotEnough != null) {
                        id = R.id.layoutSymbol;
                        RelativeLayout layoutSymbol = ViewBindings.findChildViewById(view, R.id.layoutSymbol);
                        if (layoutSymbol != null) {
                            id = R.id.layoutToken;
                            LinearLayout layoutToken = ViewBindings.findChildViewById(view, R.id.layoutToken);
                            if (layoutToken != null) {
                                id = R.id.sendEt;
                                // Declared as TradeEditText, so the view under sendEt must be that
                                // class or the assignment throws ClassCastException before the
                                // binding is built.
                                TradeEditText sendEt = ViewBindings.findChildViewById(view, R.id.sendEt);
                                if (sendEt != null) {
                                    id = R.id.tvAssetNotEnoughTips;
                                    TextView tvAssetNotEnoughTips = ViewBindings.findChildViewById(view, R.id.tvAssetNotEnoughTips);
                                    if (tvAssetNotEnoughTips != null) {
                                        id = R.id.tvAvailable;
                                        TextView tvAvailable = ViewBindings.findChildViewById(view, R.id.tvAvailable);
                                        if (tvAvailable != null) {
                                            id = R.id.tvMax;
                                            TextView tvMax = ViewBindings.findChildViewById(view, R.id.tvMax);
                                            if (tvMax != null) {
                                                id = R.id.tvSymbolName;
                                                TextView tvSymbolName = ViewBindings.findChildViewById(view, R.id.tvSymbolName);
                                                if (tvSymbolName != null) {
                                                    id = R.id.tvValue;
                                                    // tvValue is the last id checked; when it too is
                                                    // present, the nested checks end in the constructor
                                                    // call below.
                                                    TextView tvValue = ViewBindings.findChildViewById(view, R.id.tvValue);
                                                    if (tvValue != null) {
                                                        // The root is passed as given with no cast, so
                                                        // unlike the other bind methods here it accepts a
                                                        // root of any View type.
                                                        return new LayoutSendTokenAmountBinding(view, ivChain, ivSymbol, layoutAddAsset, layoutAssetNotEnough, layoutSymbol, layoutToken, sendEt, tvAssetNotEnoughTips, tvAvailable, tvMax, tvSymbolName, tvValue);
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
        // The message resolves id to its resource name, so it names the exact id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
