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

/**
 * Binding for layout_send_token_amount, which is inflated directly into a parent supplied by the
 * caller. rootView is that parent, and all twelve child views must be present.
 */
public final class LayoutSendTokenAmountBinding implements ViewBinding {
    public final CircleImageView ivChain;
    public final CircleImageView ivSymbol;
    public final LinearLayout layoutAddAsset;
    public final LinearLayout layoutAssetNotEnough;
    public final RelativeLayout layoutSymbol;
    public final LinearLayout layoutToken;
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

    private LayoutSendTokenAmountBinding(View view, CircleImageView circleImageView, CircleImageView circleImageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, LinearLayout linearLayout3, TradeEditText tradeEditText, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = view;
        this.ivChain = circleImageView;
        this.ivSymbol = circleImageView2;
        this.layoutAddAsset = linearLayout;
        this.layoutAssetNotEnough = linearLayout2;
        this.layoutSymbol = relativeLayout;
        this.layoutToken = linearLayout3;
        this.sendEt = tradeEditText;
        this.tvAssetNotEnoughTips = textView;
        this.tvAvailable = textView2;
        this.tvMax = textView3;
        this.tvSymbolName = textView4;
        this.tvValue = textView5;
    }

    /**
     * viewGroup must be non-null: the layout is inflated directly into it and bind runs on it, so
     * the binding's root is viewGroup. Repeating the call on the same parent inflates another copy
     * of the children into it.
     */
    public static LayoutSendTokenAmountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_send_token_amount, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    public static LayoutSendTokenAmountBinding bind(View view) {
        // i tracks the id being looked up, so a failure reports the first missing one in this
        // order: ivChain, ivSymbol, layoutAddAsset, and so on down to tvValue.
        int i = R.id.ivChain;
        CircleImageView circleImageView = ViewBindings.findChildViewById(view, R.id.ivChain);
        if (circleImageView != null) {
            i = R.id.ivSymbol;
            CircleImageView circleImageView2 = ViewBindings.findChildViewById(view, R.id.ivSymbol);
            if (circleImageView2 != null) {
                i = R.id.layoutAddAsset;
                LinearLayout linearLayout = ViewBindings.findChildViewById(view, R.id.layoutAddAsset);
                if (linearLayout != null) {
                    i = R.id.layoutAssetNotEnough;
                    LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, R.id.layoutAssetNotEnough);
                    if (linearLayout2 != null) {
                        i = R.id.layoutSymbol;
                        RelativeLayout relativeLayout = ViewBindings.findChildViewById(view, R.id.layoutSymbol);
                        if (relativeLayout != null) {
                            i = R.id.layoutToken;
                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, R.id.layoutToken);
                            if (linearLayout3 != null) {
                                i = R.id.sendEt;
                                // sendEt is cast to TradeEditText; a different view type with that
                                // id fails with ClassCastException, not the missing-view
                                // exception.
                                TradeEditText tradeEditText = ViewBindings.findChildViewById(view, R.id.sendEt);
                                if (tradeEditText != null) {
                                    i = R.id.tvAssetNotEnoughTips;
                                    TextView textView = ViewBindings.findChildViewById(view, R.id.tvAssetNotEnoughTips);
                                    if (textView != null) {
                                        i = R.id.tvAvailable;
                                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvAvailable);
                                        if (textView2 != null) {
                                            i = R.id.tvMax;
                                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvMax);
                                            if (textView3 != null) {
                                                i = R.id.tvSymbolName;
                                                TextView textView4 = ViewBindings.findChildViewById(view, R.id.tvSymbolName);
                                                if (textView4 != null) {
                                                    i = R.id.tvValue;
                                                    TextView textView5 = ViewBindings.findChildViewById(view, R.id.tvValue);
                                                    if (textView5 != null) {
                                                        // The root needs no cast because rootView is typed
                                                        // as View.
                                                        return new LayoutSendTokenAmountBinding(view, circleImageView, circleImageView2, linearLayout, linearLayout2, relativeLayout, linearLayout3, tradeEditText, textView, textView2, textView3, textView4, textView5);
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
        // The message resolves i to its resource name, so it names the exact id that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
