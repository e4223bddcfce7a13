/*
 * Fragment base whose root view comes from a subclass-supplied ViewBinding instead of a layout ID,
 * keeping that binding only from inflateRootView until onDestroyView.
 */
package com.selnenor.pulse.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * 基于 ViewBinding 的 Fragment 基类。
 */
abstract class BaseBindingFragment<VB : ViewBinding> : BaseFragment() {

    private var _binding: VB? = null
    /**
     * Null before inflateRootView and after onDestroyView, so callers must handle null.
     */
    val binding: VB?
        get() = _binding

    override fun getLayoutId(): Int {
        // ViewBinding Fragment 不依赖 layoutId
        return -1
    }

    override fun inflateRootView(inflater: LayoutInflater, container: ViewGroup?): View {
        val vb = inflateBinding(inflater, container)
        _binding = vb
        return vb.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the views are not held once the view is destroyed while the fragment instance
        // lives on.
        _binding = null
    }

    /**
     * 子类需通过 ViewBinding 返回对应的绑定对象。
     */
    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
}
