/*
 * Wraps a layout whose root is a CastItemVideoView, so the root and the videoView field are one
 * object. inflate creates the layout detached, adds it to the parent only on request, and bind
 * casts the resulting root.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;
import com.selnenor.pulse.ui.social.group.cast.view.CastItemVideoView;

public final class VsVideoViewBinding implements ViewBinding {
    private final CastItemVideoView rootView;
    public final CastItemVideoView videoView;

    private VsVideoViewBinding(CastItemVideoView rootView, CastItemVideoView videoView) {
        this.rootView = rootView;
        this.videoView = videoView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CastItemVideoView getRoot() {
        return this.rootView;
    }

    public static VsVideoViewBinding bind(View rootView) {
        if (rootView != null) {
            // A root of any other type makes this cast throw ClassCastException.
            CastItemVideoView castItemVideoView = (CastItemVideoView) rootView;
            return new VsVideoViewBinding(castItemVideoView, castItemVideoView);
        }
        throw new NullPointerException("rootView");
    }

    public static VsVideoViewBinding inflate(LayoutInflater layoutInflater) {
        // No parent is given, so the view is neither attached nor given parent-specific layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and only added when attachToParent is true, so attachToParent may be true only with a
     * non-null parent.
     */
    public static VsVideoViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only to shape layout params; attaching is left to the explicit
        // addView below.
        View root = layoutInflater.inflate(R.layout.vs_video_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
