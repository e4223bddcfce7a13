/*
 * Wraps an item view for the recycler adapters, created either from a plain view or from a
 * ViewBinding whose root becomes the item view. Child views are found by id once and kept in a
 * SparseArray, so the text, colour, visibility and click helpers reuse the lookup.
 * setChildClickListener sends a child's clicks to the adapter's child-click listener together with
 * the data item of the holder's current position.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import listener.OnViewClickListener;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Caches findViewById results keyed by view id.
     */
    public SparseArray views = new SparseArray();
    public ViewBinding binding;

    public BaseViewHolder2(View view) {
        super(view);
    }

    /**
     * Keeps the binding so that subclasses can reach typed views through getBinding.
     */
    public BaseViewHolder2(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void setChildClickListener(final View view, final BaseRecyclerAdapter adapter) {

        view.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                OnItemChildClickListener childClickListener = adapter.getOnItemChildClickListener();
                if (childClickListener != null) {
                    // Position and data are read at click time, so the listener gets the holder's
                    // current item. getDataAt removes the header shift and gives null for header,
                    // footer or unbound positions.
                    childClickListener.onItemChildClick(adapter, view, adapter.getDataAt(getAdapterPosition()));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public <V extends View> V getView(int viewId) {
        // A cached null, for an id that is not in the view, is not treated as a hit, so the lookup
        // runs again on the next call.
        View result = (View) views.get(viewId);
        if (result != null) {
            return (V) result;
        }

        result = itemView.findViewById(viewId);
        views.put(viewId, result);
        return (V) result;
    }

    public ViewBinding getBinding() {
        return binding;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setOnClickListener2(int viewId, View.OnClickListener onClickListener) {
        getView(viewId).setOnClickListener(onClickListener);
    }

    public void setText2(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setTextColor2(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
    }

    /**
     * Resolves the colour resource through the view's own context before applying it.
     */
    public void setTextColorRes(int viewId, int colorRes) {
        TextView textView = (TextView) getView(viewId);
        Context context = textView.getContext();
        if (context != null) {
            textView.setTextColor(context.getColor(colorRes));
        }
    }

    public void setVisibility2(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
    }
}
