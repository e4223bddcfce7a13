package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selnenor.pulse.R;

public final class ViewSwapStatusBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivStatus;
    public final TextView tvStatus;

    private ViewSwapStatusBinding(View view, ImageView image, TextView text) {
        this.rootView = view;
        this.ivStatus = image;
        this.tvStatus = text;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Ids are checked in order, and i keeps the last id tried, so the exception names the first
     * required view that is missing.
     */
    public static ViewSwapStatusBinding bind(View view) {
        int i = R.id.ivStatus;
        ImageView image = ViewBindings.findChildViewById(view, i);
        if (image != null) {
            i = R.id.tvStatus;
            TextView text = ViewBindings.findChildViewById(view, i);
            if (text != null) {
                return new ViewSwapStatusBinding(view, image, text);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The layout is inflated straight into the parent, so a parent is required and the parent
     * itself becomes the binding's root.
     */
    public static ViewSwapStatusBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.view_swap_status, viewGroup);
            // Binding searches the parent, so the parent must contain no other views using the
            // same ids.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
