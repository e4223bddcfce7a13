/*
 * Handles one ListItem row kind for TypedDelegateAdapter: it names its view type and layout,
 * creates the holder and binds the item. The adapter's registerDelegate calls attach first, which
 * sets the context that layout inflation in createViewHolder needs. The untyped bind entry points
 * cast the data to ListItem and forward it to convert for a full bind or to bindPayloads for a
 * partial one. bindPayloads does nothing unless a subclass overrides it.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class TypedItemDelegate {
    public Context context;
    public TypedDelegateAdapter adapter;

    public void attach(Context context, TypedDelegateAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public void bindData(BaseViewHolder2 holder, Object data) {
        // The cast to ListItem throws ClassCastException if the data is not a ListItem.
        convert(holder, (ListItem) data);
    }

    public void bindDataWithPayloads(BaseViewHolder2 holder, Object data, List payloads) {
        bindPayloads(holder, (ListItem) data, payloads);
    }

    /**
     * Empty by default, so payload updates change nothing unless a subclass overrides this method.
     */
    public void bindPayloads(BaseViewHolder2 holder, ListItem model, List payloads) {

    }

    public abstract void convert(BaseViewHolder2 holder, ListItem model);

    public ViewBinding createViewBinding(ViewGroup parent) {
        return null;
    }

    /**
     * A binding from createViewBinding is used when present. Otherwise getLayoutId is inflated
     * with the attached context, without attaching the view to the parent.
     */
    public BaseViewHolder2 createViewHolder(ViewGroup parent) {
        ViewBinding viewBinding = createViewBinding(parent);
        if (viewBinding != null) {
            return new BaseViewHolder2(viewBinding);
        } else {
            View view = LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
            return new BaseViewHolder2(view);
        }
    }

    public TypedDelegateAdapter getAdapter() {
        return adapter;
    }
}
