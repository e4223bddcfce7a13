/*
 * Binds a layout made of a single ImageFileView root, which imageFileView and getRoot both return
 * as the same object.
 */
package com.sendbird.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.sendbird.uikit.R;
import com.sendbird.uikit.internal.ui.messages.ImageFileView;

public final class SbViewImageFileBinding implements ViewBinding {
    public final ImageFileView imageFileView;
    private final ImageFileView rootView;

    private SbViewImageFileBinding(ImageFileView imageFileView, ImageFileView imageFileView2) {
        this.rootView = imageFileView;
        this.imageFileView = imageFileView2;
    }

    /**
     * No ids are searched; a null view throws NullPointerException with the message rootView, and
     * a view of another class fails the cast.
     */
    public static SbViewImageFileBinding bind(View view) {
        if (view != null) {
            ImageFileView imageFileView = (ImageFileView) view;
            return new SbViewImageFileBinding(imageFileView, imageFileView);
        }
        throw new NullPointerException("rootView");
    }

    public static SbViewImageFileBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static SbViewImageFileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // With attachToRoot false the view is inflated unattached; it joins viewGroup only when z
        // is true, which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.sb_view_image_file, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ImageFileView getRoot() {
        return this.rootView;
    }
}
