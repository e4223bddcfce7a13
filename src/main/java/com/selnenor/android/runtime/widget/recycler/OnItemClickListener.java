package com.selnenor.android.runtime.widget.recycler;

/**
 * A tap on an item of a {@link BaseRecyclerAdapter}; gets the item's holder and its data.
 */
public interface OnItemClickListener<T> {
    void onItemClick(BaseViewHolder2 holder, T data);
}
