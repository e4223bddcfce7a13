/*
 * Binds the dialog_choose_address layout, rooted in a ConstraintLayout, to three views found by
 * ID: a plain View, a RecyclerView and a TextView. inflate calls bind, which tests drop_bar,
 * recycler_view and tvTitle in that order. It throws naming the first one that is absent.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogChooseAddressBinding
implements ViewBinding {
    private final ConstraintLayout rootView;
    public final View dropBar;
    public final RecyclerView recyclerView;
    public final TextView tvTitle;

    private DialogChooseAddressBinding(ConstraintLayout rootView, View dropBar, RecyclerView recyclerView, TextView tvTitle) {
        this.rootView = rootView;
        this.dropBar = dropBar;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public static DialogChooseAddressBinding bind(View view) {
        int id = R.id.drop_bar;
        // Typed as plain View, so any widget class under drop_bar passes. Only its presence is
        // checked.
        View dropBar = ViewBindings.findChildViewById(view, id);
        if (dropBar != null) {
            id = R.id.recycler_view;
            // A view under recycler_view that is not a RecyclerView fails with ClassCastException
            // at this assignment, not with the missing-view exception.
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tvTitle;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new DialogChooseAddressBinding((ConstraintLayout)view, dropBar, recyclerView, tvTitle);
                }
            }
        }
        // id holds the first view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogChooseAddressBinding inflate(LayoutInflater layoutInflater) {
        return DialogChooseAddressBinding.inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent true requires a non-null viewGroup. Otherwise the parent is used only to
     * build the root's LayoutParams.
     */
    public static DialogChooseAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_choose_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DialogChooseAddressBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
