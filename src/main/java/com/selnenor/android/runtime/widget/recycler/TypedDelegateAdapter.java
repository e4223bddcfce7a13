/*
 * Selects the delegate for each row from the row's data object. Each element of mData must be a
 * ListItem, and its getItemViewType chooses the registered TypedItemDelegate that creates and
 * binds the row. Holder creation and both bind paths look up the delegate by view type, so every
 * type used in the data needs a registered delegate.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class TypedDelegateAdapter extends BaseRecyclerAdapter<Object> {

    public final SparseArray delegates = new SparseArray();

    public TypedDelegateAdapter(Context context) {
        this(context, null);
    }

    public TypedDelegateAdapter(Context context, List data) {
        super(context, 0, data);
    }

    @Override
    public int getDefItemViewType(int position) {
        // The position is a data index here, because the base adapter has already removed the
        // header shift. A non-ListItem element throws ClassCastException at this cast.
        ListItem item = (ListItem) mData.get(position);
        return item.getItemViewType();
    }

    public void registerDelegate(TypedItemDelegate delegate) {
        delegate.attach(mContext, this);
        // attach runs before the delegate is stored, and a later delegate with the same view type
        // replaces the earlier one.
        delegates.put(delegate.getItemViewType(), delegate);
    }

    public void bindItem(BaseViewHolder2 holder, ListItem model) {
        // The delegate is chosen by the holder's view type, so it matches the delegate that
        // created the holder.
        TypedItemDelegate delegate = (TypedItemDelegate) delegates.get(holder.getItemViewType());
        delegate.bindData(holder, model);
    }

    public void bindItemWithPayloads(BaseViewHolder2 holder, ListItem model, List payloads) {
        TypedItemDelegate delegate = (TypedItemDelegate) delegates.get(holder.getItemViewType());
        delegate.bindDataWithPayloads(holder, model, payloads);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, Object model) {
        bindItem(holder, (ListItem) model);
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        TypedItemDelegate delegate = (TypedItemDelegate) this.delegates.get(viewType);
        return delegate.createViewHolder(parent);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, Object model, List payloads) {
        bindItemWithPayloads(holder, (ListItem) model, payloads);
    }
}
