/*
 * Binds the two child views of the swap status layout, an ImageView and a TextView, to public
 * fields so callers never look them up themselves. inflate adds the layout to a required parent,
 * then binds from that parent; bind also works on a view that is already inflated.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

/**
 * Holds the root it was bound from plus the two found children, all fixed at construction.
 */
public final class ViewSwapStatusBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivStatus;
    public final TextView tvStatus;

    private ViewSwapStatusBinding(View rootView, ImageView ivStatus, TextView tvStatus) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvStatus = tvStatus;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Ids are checked in order, and id keeps the last id tried, so the exception names the first
     * required view that is missing.
     */
    public static ViewSwapStatusBinding bind(View view) {
        int id = R.id.ivStatus;
        ImageView ivStatus = ViewBindings.findChildViewById(view, id);
        if (ivStatus != null) {
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus != null) {
                return new ViewSwapStatusBinding(view, ivStatus, tvStatus);
            }
        }
        // getResourceName turns the numeric id back into its resource name for the message and
        // runs only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewSwapStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            // With a non-null parent and no attach flag, the inflater attaches the layout to
            // viewGroup, so the parent itself becomes the binding's root.
            layoutInflater.inflate(R.layout.view_swap_status, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
