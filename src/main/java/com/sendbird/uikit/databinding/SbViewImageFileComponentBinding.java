/*
 * Binds a layout whose ConstraintLayout root holds a RoundCornerView thumbnail plus two image
 * views. bind requires all three children, throws naming the first missing id, and exposes the
 * root twice: as root and through getRoot.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.widgets.RoundCornerView;

import androidx.viewbinding.ViewBindings;

public final class SbViewImageFileComponentBinding implements ViewBinding {
    public final RoundCornerView ivThumbnail;
    public final AppCompatImageView ivThumbnailIcon;
    public final AppCompatImageView ivThumbnailOverlay;
    private final ConstraintLayout rootView;
    /**
     * Holds the same ConstraintLayout as rootView and gives callers the root as a public field of
     * the concrete type.
     */
    public final ConstraintLayout root;

    private SbViewImageFileComponentBinding(ConstraintLayout constraintLayout, RoundCornerView roundCornerView, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.ivThumbnail = roundCornerView;
        this.ivThumbnailIcon = appCompatImageView;
        this.ivThumbnailOverlay = appCompatImageView2;
        this.root = constraintLayout2;
    }

    /**
     * The lookups run ivThumbnail, ivThumbnailIcon, ivThumbnailOverlay, with i updated before
     * each, so the throw names the first one not found.
     */
    public static SbViewImageFileComponentBinding bind(View view) {
        int i = R.id.ivThumbnail;
        RoundCornerView roundCornerView = (RoundCornerView) ViewBindings.findChildViewById(view, i);
        if (roundCornerView != null) {
            i = R.id.ivThumbnailIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = R.id.ivThumbnailOverlay;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    // The root is cast once and passed for both rootView and root, so the two
                    // fields are always the same object.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    return new SbViewImageFileComponentBinding(constraintLayout, roundCornerView, appCompatImageView, appCompatImageView2, constraintLayout);
                }
            }
        }
        // Example: if only ivThumbnailOverlay is missing, the first two checks pass and the
        // message names R.id.ivThumbnailOverlay.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static SbViewImageFileComponentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewImageFileComponentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot false leaves attachment to the addView below, which runs only when z is
        // true and then requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.sb_view_image_file_component, viewGroup, false);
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
