/*
 * Handles one kind of list row for DelegateAdapter: it names its view type and layout, creates the
 * holder and binds a model. The adapter calls attach when the delegate is registered, which must
 * happen before createViewHolder, because inflation uses the attached context. A full bind goes to
 * convert, and a payload bind goes to bindPayloads, which does nothing unless overridden.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class ItemDelegate<T> {
    public Context context;
    public DelegateAdapter adapter;

    public void attach(Context context, DelegateAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    public abstract int getItemViewType();

    public abstract int getLayoutId();

    public void bindData(BaseViewHolder2 holder, T model) {
        convert(holder, model);
    }

    public void bindDataWithPayloads(BaseViewHolder2 holder, T model, List payloads) {
        // Partial updates reach only bindPayloads. When it is not overridden, payload updates
        // leave the row as it was.
        bindPayloads(holder, model, payloads);
    }

    public void bindPayloads(BaseViewHolder2 holder, T model, List payloads) {

    }

    public abstract void convert(BaseViewHolder2 holder, T model);

    public ViewBinding createViewBinding(ViewGroup parent) {
        return null;
    }

    /**
     * A non-null binding from createViewBinding takes priority. Otherwise getLayoutId is inflated
     * into the parent without attaching it.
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

    public DelegateAdapter getAdapter() {
        return adapter;
    }
}
