/*
 * Binds a dialog layout whose root is a ConstraintLayout, exposing its text, image, bubble
 * container and background views as final fields. inflate creates the tree detached, optionally
 * adds it to a parent, then hands the root to bind. bind checks eight ids in order and throws
 * NullPointerException naming the first one absent; only a complete set yields a binding, so no
 * field is ever null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class LayoutRewardGuideDialogBinding implements ViewBinding {
    public final TextView confirmTv;
    public final ImageView ivContent;
    public final ImageView ivDialogLogo;
    public final FrameLayout layoutBubble;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
     */
    private final ConstraintLayout rootView;
    public final TextView tvDialogDesc;
    public final TextView tvDialogTitle;
    public final TextView tvPrompt;
    /**
     * Typed as plain View, so the lookup accepts any view class under that id.
     */
    public final View viewBg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this, after all eight lookups have returned non-null.
     */
    private LayoutRewardGuideDialogBinding(ConstraintLayout rootView, TextView confirmTv, ImageView ivContent, ImageView ivDialogLogo, FrameLayout layoutBubble, TextView tvDialogDesc, TextView tvDialogTitle, TextView tvPrompt, View viewBg) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
        this.ivContent = ivContent;
        this.ivDialogLogo = ivDialogLogo;
        this.layoutBubble = layoutBubble;
        this.tvDialogDesc = tvDialogDesc;
        this.tvDialogTitle = tvDialogTitle;
        this.tvPrompt = tvPrompt;
        this.viewBg = viewBg;
    }

    /**
     * Passes a null parent and false, so the result is detached and its root layout attributes are
     * not resolved against any parent.
     */
    public static LayoutRewardGuideDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards only when attachToParent is true; a null viewGroup with attachToParent true
     * throws in addView.
     */
    public static LayoutRewardGuideDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_reward_guide_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a new binding on each call; it does not cache or reuse an earlier one.
     */
    public static LayoutRewardGuideDialogBinding bind(View view) {
        // The id being searched is stored in id before each lookup, so the thrown message names the
        // first one missing, in the order checked below.
        int id = R.id.confirmTv;
        // A null from any lookup skips the remaining nested blocks and falls through to the throw
        // at the end.
        TextView confirmTv = ViewBindings.findChildViewById(view, R.id.confirmTv);
        if (confirmTv != null) {
            id = R.id.ivContent;
            ImageView ivContent = ViewBindings.findChildViewById(view, R.id.ivContent);
            if (ivContent != null) {
                id = R.id.ivDialogLogo;
                ImageView ivDialogLogo = ViewBindings.findChildViewById(view, R.id.ivDialogLogo);
                if (ivDialogLogo != null) {
                    id = R.id.layoutBubble;
                    FrameLayout layoutBubble = ViewBindings.findChildViewById(view, R.id.layoutBubble);
                    if (layoutBubble != null) {
                        id = R.id.tvDialogDesc;
                        TextView tvDialogDesc = ViewBindings.findChildViewById(view, R.id.tvDialogDesc);
                        if (tvDialogDesc != null) {
                            id = R.id.tvDialogTitle;
                            TextView tvDialogTitle = ViewBindings.findChildViewById(view, R.id.tvDialogTitle);
                            if (tvDialogTitle != null) {
                                id = R.id.tvPrompt;
                                TextView tvPrompt = ViewBindings.findChildViewById(view, R.id.tvPrompt);
                                if (tvPrompt != null) {
                                    id = R.id.viewBg;
                                    View viewBg = ViewBindings.findChildViewById(view, R.id.viewBg);
                                    if (viewBg != null) {
                                        // The root is cast only here, so a non-ConstraintLayout
                                        // root with all ids present fails with ClassCastException
                                        // instead of the missing-view message.
                                        return new LayoutRewardGuideDialogBinding((ConstraintLayout) view, confirmTv, ivContent, ivDialogLogo, layoutBubble, tvDialogDesc, tvDialogTitle, tvPrompt, viewBg);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if tvPrompt is absent, id was last set to R.id.tvPrompt and getResourceName
        // puts its full resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
