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

/**
 * Binding for layout_reward_guide_dialog with a ConstraintLayout root; all eight children are
 * required, otherwise bind throws.
 */
public final class LayoutRewardGuideDialogBinding implements ViewBinding {
    public final TextView confirmTv;
    public final ImageView ivContent;
    public final ImageView ivDialogLogo;
    public final FrameLayout layoutBubble;
    private final ConstraintLayout rootView;
    public final TextView tvDialogDesc;
    public final TextView tvDialogTitle;
    public final TextView tvPrompt;
    public final View viewBg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private LayoutRewardGuideDialogBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, FrameLayout frameLayout, TextView textView2, TextView textView3, TextView textView4, View view) {
        this.rootView = constraintLayout;
        this.confirmTv = textView;
        this.ivContent = imageView;
        this.ivDialogLogo = imageView2;
        this.layoutBubble = frameLayout;
        this.tvDialogDesc = textView2;
        this.tvDialogTitle = textView3;
        this.tvPrompt = textView4;
        this.viewBg = view;
    }

    public static LayoutRewardGuideDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached and attaches afterwards only when z is true; a null viewGroup with z true
     * throws in addView.
     */
    public static LayoutRewardGuideDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_reward_guide_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutRewardGuideDialogBinding bind(View view) {
        // The id being searched is stored in i before each lookup, so the thrown message names the
        // first one missing, in the order checked below.
        int i = R.id.confirmTv;
        TextView textView = ViewBindings.findChildViewById(view, R.id.confirmTv);
        if (textView != null) {
            i = R.id.ivContent;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.ivContent);
            if (imageView != null) {
                i = R.id.ivDialogLogo;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.ivDialogLogo);
                if (imageView2 != null) {
                    i = R.id.layoutBubble;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.layoutBubble);
                    if (frameLayout != null) {
                        i = R.id.tvDialogDesc;
                        TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvDialogDesc);
                        if (textView2 != null) {
                            i = R.id.tvDialogTitle;
                            TextView textView3 = ViewBindings.findChildViewById(view, R.id.tvDialogTitle);
                            if (textView3 != null) {
                                i = R.id.tvPrompt;
                                TextView textView4 = ViewBindings.findChildViewById(view, R.id.tvPrompt);
                                if (textView4 != null) {
                                    i = R.id.viewBg;
                                    // viewBg is kept as a plain View, so any view type with that
                                    // id is accepted.
                                    View findChildView = ViewBindings.findChildViewById(view, R.id.viewBg);
                                    if (findChildView != null) {
                                        // The root cast runs last, so a root of the wrong type
                                        // gives ClassCastException only once every child was
                                        // found.
                                        return new LayoutRewardGuideDialogBinding((ConstraintLayout) view, textView, imageView, imageView2, frameLayout, textView2, textView3, textView4, findChildView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
