package com.selnenor.android.runtime.widget.recycler;

/**
 * Long press on an item; {@link BaseRecyclerAdapter} takes one but never calls it.
 */
public interface OnItemLongClickListener {
}
