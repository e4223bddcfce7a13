/*
 * Wraps an inflated refresh header whose root is a FrameLayout, and exposes its loading image and
 * time text once bind finds both by id. Inflation is detached unless attachToParent asks for
 * addView, and a missing child aborts with a NullPointerException naming its id.
 */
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

public final class LayoutRefreshHeaderBinding implements ViewBinding {
    /**
     * Points to the root itself, not a child: bind passes the same FrameLayout for both rootView
     * and headerLayout.
     */
    public final FrameLayout headerLayout;
    public final ImageView loadingIv;
    private final FrameLayout rootView;
    public final TextView timeTv;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private LayoutRefreshHeaderBinding(FrameLayout rootView, FrameLayout headerLayout, ImageView loadingIv, TextView timeTv) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.loadingIv = loadingIv;
        this.timeTv = timeTv;
    }

    public static LayoutRefreshHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws.
     */
    public static LayoutRefreshHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_refresh_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LayoutRefreshHeaderBinding bind(View view) {
        // Cast before any lookup, so a root of another type throws ClassCastException before a
        // missing child could be reported.
        FrameLayout frameLayout = (FrameLayout) view;
        int id = R.id.loadingIv;
        ImageView loadingIv = ViewBindings.findChildViewById(view, R.id.loadingIv);
        if (loadingIv != null) {
            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(view, R.id.timeTv);
            if (timeTv != null) {
                return new LayoutRefreshHeaderBinding(frameLayout, frameLayout, loadingIv, timeTv);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
