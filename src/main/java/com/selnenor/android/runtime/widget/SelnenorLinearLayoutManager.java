/*
 * Acts as a LinearLayoutManager whose child layout pass catches and prints any exception instead
 * of letting it propagate. The three constructors pass straight through to the matching
 * LinearLayoutManager constructors.
 */
package com.selnenor.android.runtime.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SelnenorLinearLayoutManager extends LinearLayoutManager {

    public SelnenorLinearLayoutManager(Context context) {
        super(context);
    }

    public SelnenorLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SelnenorLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failure inside the layout pass is printed and dropped, so the list keeps whatever
        // layout state the failed pass left behind rather than crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
