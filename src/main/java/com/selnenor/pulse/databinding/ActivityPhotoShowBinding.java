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
 * View binding for R.layout.activity_photo_show with a RelativeLayout root. All six children are
 * required.
 */
public final class ActivityPhotoShowBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView giphyLogoIv;

    public final ImageView ivBack;

    public final ImageView ivUpload;

    public final ViewPager photoPager;

    public final StatusBarInsetView statusBarInsetView;

    public final TextView tvIndex;

    private ActivityPhotoShowBinding(
            RelativeLayout relativeLayout,
            ImageView giphylogoiv,
            ImageView ivback,
            ImageView ivupload,
            ViewPager photopager,
            StatusBarInsetView statusbarinsetview,
            TextView tvindex
    ) {
        this.rootView = relativeLayout;
        this.giphyLogoIv = giphylogoiv;
        this.ivBack = ivback;
        this.ivUpload = ivupload;
        this.photoPager = photopager;
        this.statusBarInsetView = statusbarinsetview;
        this.tvIndex = tvindex;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Children are checked in field order, and i tracks the current ID. The first null result ends
     * the chain, and that ID is the one reported.
     */
    public static ActivityPhotoShowBinding bind(View view) {
        int i = R.id.giphyLogoIv;
        ImageView giphylogoiv = ViewBindings.findChildViewById(view, R.id.giphyLogoIv);
        if (giphylogoiv != null) {
            i = R.id.iv_back;
            ImageView ivback = ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivback != null) {
                i = R.id.iv_upload;
                ImageView ivupload = ViewBindings.findChildViewById(view, R.id.iv_upload);
                if (ivupload != null) {
                    i = R.id.photo_pager;
                    ViewPager photopager = ViewBindings.findChildViewById(view, R.id.photo_pager);
                    if (photopager != null) {
                        i = R.id.statusBarInsetView;
                        StatusBarInsetView statusbarinsetview = ViewBindings.findChildViewById(view, R.id.statusBarInsetView);
                        if (statusbarinsetview != null) {
                            i = R.id.tv_index;
                            TextView tvindex = ViewBindings.findChildViewById(view, R.id.tv_index);
                            if (tvindex != null) {
                                // The root cast runs only after every child is found. A
                                // non-RelativeLayout root fails with ClassCastException, not with
                                // the missing-view exception.
                                return new ActivityPhotoShowBinding((RelativeLayout) view, giphylogoiv, ivback, ivupload, photopager, statusbarinsetview, tvindex);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i still holds that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityPhotoShowBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is neither attached nor given layout params.
        return inflate(inflater, null, false);
    }

    public static ActivityPhotoShowBinding inflate(LayoutInflater inflater,
                                                   ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and then adds the root itself, so the binding always wraps the
        // inflated root. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_photo_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
