/*
 * Binds the dialog_cast_day_select layout, whose root is a RoundedLinearLayout, to a TextView and
 * a DatePicker found by ID. The inflate overloads inflate the layout and call bind. bind checks
 * confirmTv first and dataPicker second, and returns an instance only when both exist.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.selnenor.android.runtime.drawable.RoundedLinearLayout;
import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class DialogCastDaySelectBinding
implements ViewBinding {
    private final RoundedLinearLayout rootView;
    public final TextView confirmTv;
    public final DatePicker dataPicker;

    private DialogCastDaySelectBinding(RoundedLinearLayout rootView, TextView confirmTv, DatePicker dataPicker) {
        this.rootView = rootView;
        this.confirmTv = confirmTv;
        this.dataPicker = dataPicker;
    }

    /**
     * Example: a layout with dataPicker but no confirmTv fails on the first test. id is still
     * R.id.confirmTv, so the message names confirmTv and dataPicker is never searched for.
     */
    public static DialogCastDaySelectBinding bind(View view) {
        int id = R.id.confirmTv;
        TextView confirmTv = ViewBindings.findChildViewById(view, id);
        if (confirmTv != null) {
            id = R.id.dataPicker;
            DatePicker dataPicker = ViewBindings.findChildViewById(view, id);
            if (dataPicker != null) {
                // The root is cast to RoundedLinearLayout only after both children are found. A
                // root of another class throws ClassCastException here.
                return new DialogCastDaySelectBinding((RoundedLinearLayout)view, confirmTv, dataPicker);
            }
        }
        // id holds the first view that could not be found
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static DialogCastDaySelectBinding inflate(LayoutInflater layoutInflater) {
        return DialogCastDaySelectBinding.inflate(layoutInflater, null, false);
    }

    public static DialogCastDaySelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.dialog_cast_day_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return DialogCastDaySelectBinding.bind(view);
    }

    @Override
    public RoundedLinearLayout getRoot() {
        return this.rootView;
    }
}
