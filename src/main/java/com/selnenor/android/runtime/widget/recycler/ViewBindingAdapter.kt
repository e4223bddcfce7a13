package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Adapter base that hands subclasses their view binding instead of a holder: creation wraps the
 * subclass's binding in a ViewBindingHolder, and binding unwraps it.
 */
abstract class ViewBindingAdapter<VB : ViewBinding, T>(context: Context) : BaseRecyclerAdapter<T>(context) {

    abstract fun onCreateViewBinding(parent: ViewGroup): VB

    abstract fun onBindHolder(binding: VB, data: T)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 =
        ViewBindingHolder(onCreateViewBinding(parent))

    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: T) {
        // Holders of another type are skipped; the VB cast is unchecked.
        @Suppress("UNCHECKED_CAST")
        (holder as? ViewBindingHolder)?.binding2?.let { onBindHolder(it as VB, data) }
    }

    /**
     * Null payloads are dropped before reaching the binding overload, whose default does nothing.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: T, payloads: List<*>) {
        @Suppress("UNCHECKED_CAST")
        (holder as? ViewBindingHolder)?.binding2?.let { onBindDefViewHolder(it as VB, data, payloads.filterNotNull()) }
    }

    open fun onBindDefViewHolder(binding: VB, data: T, payloads: List<Any>) {

    }
}
