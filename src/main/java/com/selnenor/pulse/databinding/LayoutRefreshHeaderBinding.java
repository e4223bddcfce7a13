package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Binding for layout_refresh_header; headerLayout and the root are the same FrameLayout instance.
 */
public final class LayoutRefreshHeaderBinding implements ViewBinding {
    public final FrameLayout headerLayout;
    public final ImageView loadingIv;
    private final FrameLayout rootView;
    public final TextView timeTv;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private LayoutRefreshHeaderBinding(FrameLayout frameLayout, FrameLayout frameLayout2, ImageView imageView, TextView textView) {
        this.rootView = frameLayout;
        this.headerLayout = frameLayout2;
        this.loadingIv = imageView;
        this.timeTv = textView;
    }

    public static LayoutRefreshHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static LayoutRefreshHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_refresh_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static LayoutRefreshHeaderBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a FrameLayout fails with
        // ClassCastException before the missing-view check.
        FrameLayout frameLayout = (FrameLayout) view;
        int i = R.id.loadingIv;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.loadingIv);
        if (imageView != null) {
            i = R.id.timeTv;
            TextView textView = ViewBindings.findChildViewById(view, R.id.timeTv);
            if (textView != null) {
                // The root is passed twice, so headerLayout and getRoot() always return the same
                // view.
                return new LayoutRefreshHeaderBinding(frameLayout, frameLayout, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
