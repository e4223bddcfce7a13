package com.selnenor.android.runtime.widget.recycler

import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class ViewBindingAdapter(context: Context) : BaseRecyclerAdapter(context) {

    abstract fun onCreateViewBinding(parent: ViewGroup): ViewBinding

    abstract fun onBindHolder(binding: ViewBinding, data: Any)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder2 =
        ViewBindingHolder(onCreateViewBinding(parent))

    /**
     * Holders that are not ViewBindingHolder are skipped without binding.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2, data: Any) {
        (holder as? ViewBindingHolder)?.binding2?.let { onBindHolder(it, data) }
    }

    /**
     * Payload binds go to the binding overload below, which does nothing unless a subclass
     * overrides it.
     */
    override fun onBindDefViewHolder(holder: BaseViewHolder2?, data: Any, payloads: List<*>) {
        (holder as? ViewBindingHolder)?.binding2?.let { onBindDefViewHolder(it, data, payloads.filterNotNull()) }
    }

    open fun onBindDefViewHolder(binding: ViewBinding, data: Any, payloads: List<Any>) {

    }
}
