/*
 * Binds the dot and market place ImageViews of the tab layout to public fields. inflate needs a
 * parent, attaches the layout to it and binds from the parent, while bind can run on any already
 * inflated view holding both ids.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Each instance keeps the root it was bound from and both images, set once in the private
 * constructor.
 */
public final class ViewTabLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivDot;
    public final ImageView ivMarketPlace;

    private ViewTabLayoutBinding(View rootView, ImageView ivDot, ImageView ivMarketPlace) {
        this.rootView = rootView;
        this.ivDot = ivDot;
        this.ivMarketPlace = ivMarketPlace;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Ids are checked in order, and id keeps the last id tried, so the exception names the first
     * required view that is missing.
     */
    public static ViewTabLayoutBinding bind(View view) {
        int id = R.id.iv_dot;
        ImageView ivDot = ViewBindings.findChildViewById(view, id);
        if (ivDot != null) {
            id = R.id.iv_market_place;
            ImageView ivMarketPlace = ViewBindings.findChildViewById(view, id);
            if (ivMarketPlace != null) {
                return new ViewTabLayoutBinding(view, ivDot, ivMarketPlace);
            }
        }
        // The resource name lookup only runs when a child is missing, turning the numeric id into
        // a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewTabLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Passing the parent without an attach flag attaches the inflated layout, so getRoot
            // later returns the parent, not the layout's own root.
            layoutInflater.inflate(R.layout.view_tab_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
