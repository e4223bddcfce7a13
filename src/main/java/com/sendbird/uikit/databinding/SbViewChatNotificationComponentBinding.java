/*
 * Binds a layout whose ConstraintLayout root holds a RoundCornerLayout content panel, a profile
 * image and two text views. bind checks each required child in order and throws naming the first
 * missing id; inflate creates the layout, attaches it when asked, then binds it.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerLayout;

import androidx.viewbinding.ViewBindings;

public final class SbViewChatNotificationComponentBinding implements ViewBinding {
    public final RoundCornerLayout contentPanel;
    public final AppCompatImageView ivProfileView;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvLabel;
    public final AppCompatTextView tvSentAt;

    private SbViewChatNotificationComponentBinding(ConstraintLayout constraintLayout, RoundCornerLayout roundCornerLayout, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.contentPanel = roundCornerLayout;
        this.ivProfileView = appCompatImageView;
        this.tvLabel = appCompatTextView;
        this.tvSentAt = appCompatTextView2;
    }

    /**
     * The lookups run contentPanel, ivProfileView, tvLabel, tvSentAt; i is reassigned before each,
     * so the final throw reports whichever id was absent first.
     */
    public static SbViewChatNotificationComponentBinding bind(View view) {
        int i = R.id.contentPanel;
        RoundCornerLayout roundCornerLayout = (RoundCornerLayout) ViewBindings.findChildViewById(view, i);
        if (roundCornerLayout != null) {
            i = R.id.ivProfileView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.tvLabel;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView != null) {
                    i = R.id.tvSentAt;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView2 != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found, so a root of another type surfaces as ClassCastException at this
                        // point.
                        return new SbViewChatNotificationComponentBinding((ConstraintLayout) view, roundCornerLayout, appCompatImageView, appCompatTextView, appCompatTextView2);
                    }
                }
            }
        }
        // Example: a layout missing only tvLabel passes two checks and throws with the resource
        // name of R.id.tvLabel appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewChatNotificationComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewChatNotificationComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the parent supply layout params without
        // adding the view; the addView below adds it only when z is true, and a null parent with z
        // true fails there.
        View inflate = layoutInflater.inflate(R.layout.sb_view_chat_notification_component, viewGroup, false);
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
