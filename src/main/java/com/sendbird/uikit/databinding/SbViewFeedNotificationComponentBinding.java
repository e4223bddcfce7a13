/*
 * Binds a layout with a ConstraintLayout root holding a RoundCornerLayout content panel, a
 * Barrier, an image view and two text views. bind resolves the five children in order and fails on
 * the first missing one, while inflate creates the layout, attaches it when asked, and then binds
 * it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

import androidx.viewbinding.ViewBindings;

public final class SbViewFeedNotificationComponentBinding implements ViewBinding {
    public final RoundCornerLayout contentPanel;
    /**
     * A Barrier is a ConstraintLayout helper that is still a View with an id, so bind requires it
     * just like the visible children.
     */
    public final Barrier contentTopBarrier;
    public final AppCompatImageView ivUnreadIndicator;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvLabel;
    public final AppCompatTextView tvSentAt;

    private SbViewFeedNotificationComponentBinding(ConstraintLayout constraintLayout, RoundCornerLayout roundCornerLayout, Barrier barrier, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.contentPanel = roundCornerLayout;
        this.contentTopBarrier = barrier;
        this.ivUnreadIndicator = appCompatImageView;
        this.tvLabel = appCompatTextView;
        this.tvSentAt = appCompatTextView2;
    }

    /**
     * i tracks the id being looked up, starting at contentPanel and moving through
     * contentTopBarrier, ivUnreadIndicator, tvLabel and tvSentAt.
     */
    public static SbViewFeedNotificationComponentBinding bind(View view) {
        int i = R.id.contentPanel;
        RoundCornerLayout roundCornerLayout = (RoundCornerLayout) ViewBindings.findChildViewById(view, i);
        if (roundCornerLayout != null) {
            i = R.id.contentTopBarrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, i);
            if (barrier != null) {
                i = R.id.ivUnreadIndicator;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView != null) {
                    i = R.id.tvLabel;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView != null) {
                        i = R.id.tvSentAt;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView2 != null) {
                            // The root itself is cast only after all five children are found; a
                            // root that is not a ConstraintLayout throws ClassCastException here
                            // rather than the missing-view error.
                            return new SbViewFeedNotificationComponentBinding((ConstraintLayout) view, roundCornerLayout, barrier, appCompatImageView, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        // Example: a layout with no contentTopBarrier fails after one passed check, with i still
        // R.id.contentTopBarrier, so the message names the barrier even if later views are also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewFeedNotificationComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewFeedNotificationComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false keeps inflation from attaching; the view is added only when z is
        // true, and a null parent in that case fails at addView.
        View inflate = layoutInflater.inflate(R.layout.sb_view_feed_notification_component, viewGroup, false);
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
