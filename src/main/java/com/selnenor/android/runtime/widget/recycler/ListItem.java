package com.selnenor.android.runtime.widget.recycler;

/** An element of a {@link TypedDelegateAdapter}'s list: it names the view type its delegate is registered under. */
public interface ListItem {
    int getItemViewType();
}
