/*
 * Wraps a layout whose root view is itself a CastGalleryView, so getRoot and galleryView return
 * the same object. Both inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind, which casts it.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.CastGalleryView;

public final class VsGalleryViewBinding implements ViewBinding {
    public final CastGalleryView galleryView;
    private final CastGalleryView rootView;

    private VsGalleryViewBinding(CastGalleryView rootView, CastGalleryView galleryView) {
        this.rootView = rootView;
        this.galleryView = galleryView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CastGalleryView getRoot() {
        return this.rootView;
    }

    public static VsGalleryViewBinding bind(View rootView) {
        if (rootView != null) {
            // The cast throws ClassCastException if the view is not a CastGalleryView.
            CastGalleryView castGalleryView = (CastGalleryView) rootView;
            return new VsGalleryViewBinding(castGalleryView, castGalleryView);
        }
        throw new NullPointerException("rootView");
    }

    public static VsGalleryViewBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent there are no parent layout params to build and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and only added when attachToParent is true, so attachToParent may be true only with a
     * non-null parent.
     */
    public static VsGalleryViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Giving the parent but false still lets the inflater create layout params suited to that
        // parent while leaving the view detached.
        View root = layoutInflater.inflate(R.layout.vs_gallery_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
