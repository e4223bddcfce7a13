/*
 * Binds a layout with a ConstraintLayout root holding a RadioGroup, a PagerRecyclerView, a
 * HorizontalScrollView, a tooltip text view and a RoundCornerLayout box. bind requires all five
 * children and stops at the first absent one; inflate builds the layout, attaches it only on
 * request, and binds it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.PagerRecyclerView;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

import androidx.viewbinding.ViewBindings;

public final class SbViewChatNotificationRecyclerViewBinding implements ViewBinding {
    public final RadioGroup categoryMenuBox;
    public final PagerRecyclerView rvMessageList;
    private final ConstraintLayout rootView;
    public final HorizontalScrollView svCategoryBox;
    public final AppCompatTextView tooltip;
    public final RoundCornerLayout vgTooltipBox;

    private SbViewChatNotificationRecyclerViewBinding(ConstraintLayout constraintLayout, RadioGroup radioGroup, PagerRecyclerView pagerRecyclerView, HorizontalScrollView horizontalScrollView, AppCompatTextView appCompatTextView, RoundCornerLayout roundCornerLayout) {
        this.rootView = constraintLayout;
        this.categoryMenuBox = radioGroup;
        this.rvMessageList = pagerRecyclerView;
        this.svCategoryBox = horizontalScrollView;
        this.tooltip = appCompatTextView;
        this.vgTooltipBox = roundCornerLayout;
    }

    /**
     * The lookups go categoryMenuBox, rvMessageList, svCategoryBox, tooltip, vgTooltipBox; because
     * findChildViewById searches all descendants, a child nested inside another bound view is
     * still found from the root.
     */
    public static SbViewChatNotificationRecyclerViewBinding bind(View view) {
        int i = R.id.categoryMenuBox;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
        if (radioGroup != null) {
            i = R.id.rvMessageList;
            PagerRecyclerView pagerRecyclerView = (PagerRecyclerView) ViewBindings.findChildViewById(view, i);
            if (pagerRecyclerView != null) {
                i = R.id.svCategoryBox;
                HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, i);
                if (horizontalScrollView != null) {
                    i = R.id.tooltip;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        i = R.id.vgTooltipBox;
                        RoundCornerLayout roundCornerLayout = (RoundCornerLayout) ViewBindings.findChildViewById(view, i);
                        if (roundCornerLayout != null) {
                            // Reached only when every lookup succeeded; the root cast means a
                            // layout whose top view is not a ConstraintLayout throws
                            // ClassCastException here.
                            return new SbViewChatNotificationRecyclerViewBinding((ConstraintLayout) view, radioGroup, pagerRecyclerView, horizontalScrollView, appCompatTextView, roundCornerLayout);
                        }
                    }
                }
            }
        }
        // Example: if vgTooltipBox is absent, the first four checks pass and the message names
        // R.id.vgTooltipBox, even though tooltip was already found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the returned root is detached and carries no
     * parent-derived layout params.
     */
    public static SbViewChatNotificationRecyclerViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewChatNotificationRecyclerViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so inflation never attaches by itself; attachment happens only in
        // the addView below when z is true, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sb_view_chat_notification_recycler_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
