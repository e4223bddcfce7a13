/*
 * Binds a layout whose root is itself a RecyclerView, so bind performs no child lookups and only
 * casts the given view.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

public final class LayoutSelectPopBinding implements ViewBinding {
    private final RecyclerView rootView_;
    /**
     * Public alias of the root: bind passes the same RecyclerView for both this field and
     * rootView_, which getRoot returns.
     */
    public final RecyclerView rootView;

    public static LayoutSelectPopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true, viewGroup must be non-null or addView throws.
     */
    public static LayoutSelectPopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_select_pop, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static LayoutSelectPopBinding bind(View view) {
        // A null view throws NullPointerException naming rootView; a non-null view of another type
        // throws ClassCastException at the cast below.
        if (view != null) {
            RecyclerView recyclerView = (RecyclerView) view;
            return new LayoutSelectPopBinding(recyclerView, recyclerView);
        }
        throw new NullPointerException("rootView");
    }

    private LayoutSelectPopBinding(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.rootView_ = recyclerView;
        this.rootView = recyclerView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RecyclerView getRoot() {
        return this.rootView_;
    }
}
