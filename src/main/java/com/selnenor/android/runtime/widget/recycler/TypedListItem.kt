package com.selnenor.android.runtime.widget.recycler

/** A [ListItem] whose view type is fixed when it is made. */
abstract class TypedListItem(private val viewType: Int) : ListItem {
    override fun getItemViewType(): Int = viewType
}
