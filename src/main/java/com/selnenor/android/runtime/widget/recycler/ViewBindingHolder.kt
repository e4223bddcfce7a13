package com.selnenor.android.runtime.widget.recycler

import androidx.viewbinding.ViewBinding

/**
 * Keeps the binding reachable for adapters; its root is the item view.
 */
class ViewBindingHolder(val binding2: ViewBinding) : BaseViewHolder2(binding2.root)
