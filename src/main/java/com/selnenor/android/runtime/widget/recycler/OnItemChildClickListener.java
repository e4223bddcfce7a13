package com.selnenor.android.runtime.widget.recycler;

import android.view.View;

/**
 * A tap on a child view bound with {@link BaseViewHolder2#setChildClickListener}; gets the
 * adapter, the tapped view and the item's data.
 */
public interface OnItemChildClickListener {
    void onItemChildClick(BaseRecyclerAdapter adapter, View view, Object data);
}
