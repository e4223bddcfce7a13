/*
 * Binds the activity_photo_show layout to typed references to its RelativeLayout root and six
 * children, including a ViewPager and a StatusBarInsetView. inflate creates the tree without
 * attaching it, optionally adds it to a parent, then hands it to bind. bind looks up every child
 * by ID and returns a binding only when all are found. The constructor is private, so every
 * instance has all its fields non-null.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.selnenor.android.runtime.fitwindow.StatusBarInsetView;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance, and its fields
 * cannot be reassigned.
 */
public final class ActivityPhotoShowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView giphyLogoIv;

    public final ImageView ivBack;

    public final ImageView ivUpload;

    /**
     * Only a reference to the pager; this class sets no adapter and keeps no page state.
     */
    public final ViewPager photoPager;

    public final StatusBarInsetView statusBarInsetView;

    public final TextView tvIndex;

    private ActivityPhotoShowBinding(
            RelativeLayout rootView,
            ImageView giphyLogoIv,
            ImageView ivBack,
            ImageView ivUpload,
            ViewPager photoPager,
            StatusBarInsetView statusBarInsetView,
            TextView tvIndex
    ) {
        this.rootView = rootView;
        this.giphyLogoIv = giphyLogoIv;
        this.ivBack = ivBack;
        this.ivUpload = ivUpload;
        this.photoPager = photoPager;
        this.statusBarInsetView = statusBarInsetView;
        this.tvIndex = tvIndex;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Children are checked in field order, and id tracks the current ID. The first null result ends
     * the chain, and that ID is the one reported.
     */
    public static ActivityPhotoShowBinding bind(View view) {
        int id = R.id.giphyLogoIv;
        ImageView giphyLogoIv = ViewBindings.findChildViewById(view, R.id.giphyLogoIv);
        if (giphyLogoIv != null) {
            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                id = R.id.iv_upload;
                ImageView ivUpload = ViewBindings.findChildViewById(view, R.id.iv_upload);
                if (ivUpload != null) {
                    id = R.id.photo_pager;
                    ViewPager photoPager = ViewBindings.findChildViewById(view, R.id.photo_pager);
                    if (photoPager != null) {
                        id = R.id.statusBarInsetView;
                        StatusBarInsetView statusBarInsetView = ViewBindings.findChildViewById(view, R.id.statusBarInsetView);
                        if (statusBarInsetView != null) {
                            id = R.id.tv_index;
                            TextView tvIndex = ViewBindings.findChildViewById(view, R.id.tv_index);
                            if (tvIndex != null) {
                                // The root cast runs only after all six lookups succeed, so a root
                                // that is not a RelativeLayout throws ClassCastException rather
                                // than the missing-view exception.
                                return new ActivityPhotoShowBinding((RelativeLayout) view, giphyLogoIv, ivBack, ivUpload, photoPager, statusBarInsetView, tvIndex);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as inflate(inflater, null, false): the returned root has no parent and no
     * parent-derived layout parameters.
     */
    public static ActivityPhotoShowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoShowBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so LayoutInflater returns the inflated root rather than parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.activity_photo_show, parent, false);
        // parent is dereferenced only on this path, so it may be null when attachToParent is false
        // but must not be null when it is true.
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookup happens after any addView, so if a child is missing, root is still attached
        // to parent when the exception is thrown.
        return bind(root);
    }
}
