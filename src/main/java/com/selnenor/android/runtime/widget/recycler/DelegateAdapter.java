/*
 * Selects item view types, holder creation and binding per row through ItemDelegate objects
 * registered by view type. A subclass maps each data index to a type with resolveItemViewType. The
 * base adapter then asks the delegate registered for that type to create the holder and to bind
 * the item. Every type that resolveItemViewType can return must have a registered delegate before
 * the list is laid out.
 */
package com.selnenor.android.runtime.widget.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import java.util.List;

public abstract class DelegateAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Maps each view type to its ItemDelegate. Registering a second delegate with the same type
     * replaces the first.
     */
    public final SparseArray delegates = new SparseArray();

    public DelegateAdapter(Context context) {
        this(context, null);
    }

    public DelegateAdapter(Context context, List data) {
        // Layout id 0 is never inflated here, because onCreateDefViewHolder is overridden to use
        // the delegates.
        super(context, 0, data);
    }

    @Override
    public int getDefItemViewType(int position) {
        // The base adapter has already removed the header shift, so the position here is a data
        // index.
        return resolveItemViewType(position);
    }

    public <E> E getData(int position) {
        return (E) mData.get(position);
    }

    public abstract int resolveItemViewType(int position);

    public void registerDelegate(ItemDelegate delegate) {
        // attach runs before the delegate is stored, so its context and adapter are set before it
        // creates any holder.
        delegate.attach(mContext, this);
        delegates.put(delegate.getItemViewType(), delegate);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, Object model) {
        ItemDelegate delegate = (ItemDelegate) delegates.get(holder.getItemViewType());
        delegate.bindData(holder, model);
    }

    @Override
    public BaseViewHolder2 onCreateDefViewHolder(ViewGroup parent, int viewType) {
        ItemDelegate delegate = (ItemDelegate) this.delegates.get(viewType);
        return delegate.createViewHolder(parent);
    }

    @Override
    public void onBindDefViewHolder(BaseViewHolder2 holder, Object model, List payloads) {
        ItemDelegate delegate = (ItemDelegate) delegates.get(holder.getItemViewType());
        delegate.bindDataWithPayloads(holder, model, payloads);
    }
}
