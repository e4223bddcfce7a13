package com.selnenor.pulse.ui.common

import app.net.callback.SelnenorCallback
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.common.exception.SelnenorException
import java.util.ArrayList

/** 通用分页列表加载器：封装请求、缓存、回调（refreshing / endReached），由 [CommonListLoaderView] 驱动。 */
abstract class ListLoader {
    val items: MutableList<Any> = ArrayList()
    var pageSize: Int = 20
        private set
    private var endReached = false
    private var refreshing = false
    private var loading = false
    private var callback: ((List<Any>, Boolean, Boolean) -> Unit)? = null

    fun setCallback(callback: (List<Any>, Boolean, Boolean) -> Unit) {
        this.callback = callback
    }

    private fun invokeCallback() {
        // A copy is passed so later changes to items do not reach the receiver.
        callback?.invoke(ArrayList(items), endReached, refreshing)
    }

    /** 子类创建并返回 Adapter */
    abstract fun createAdapter(): BaseRecyclerAdapter<Any>

    /** 子类请求一页数据，完成后通过 [callback] 的 onSuccess 传入本页数据 */
    abstract fun requestPage(
        itemCount: Int,
        pageSize: Int,
        callback: SelnenorCallback<List<Any>>
    )

    private fun loadPage(recreate: Boolean) {
        // While a request is in flight, refresh and loadMore are dropped, not queued.
        if (loading) return
        loading = true
        this.refreshing = recreate
        // A refresh requests from offset 0; items are replaced only once the page arrives.

        requestPage(if (recreate) 0 else items.size, pageSize, object : SelnenorCallback<List<Any>> {
            override fun onFailure(e: SelnenorException?) {
                // On failure, items and endReached stay as they were, so a failed refresh keeps
                // the previously loaded items.
                loading = false
                invokeCallback()
            }

            override fun onSuccess(data: List<Any>) {
                loading = false
                if (recreate) items.clear()
                items.addAll(data)
                // A short page marks the end: 7 of 20 ends it, while exactly 20 needs one more
                // page, which may be empty.
                endReached = data.size < pageSize
                invokeCallback()
            }

        })
    }

    fun refresh() = loadPage(true)

    fun loadMore() = loadPage(false)
}
