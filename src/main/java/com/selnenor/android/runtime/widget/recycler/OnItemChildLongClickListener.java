package com.selnenor.android.runtime.widget.recycler;

/**
 * Long press on a child view; {@link BaseRecyclerAdapter} takes one but never calls it.
 */
public interface OnItemChildLongClickListener {
}
