/*
 * Wraps a RecyclerView in a pull-to-refresh layout and drives a ListLoader from the refresh and
 * load-more gestures. setupLoader attaches the loader, installs the loader's adapter and registers
 * a callback. Until it is called, the gestures do nothing because loader is null. Each loader
 * callback goes to updateList, which switches between the list and the empty layout and stops both
 * refresh and load-more animations.
 */
package com.selnenor.pulse.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.databinding.LayoutCommonBaseListLoaderViewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent

/** 通用列表加载视图：绑定 [ListLoader]，处理下拉刷新、上拉加载与空状态。 */
class CommonListLoaderView<T> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var loading = false
    private val binding =
        LayoutCommonBaseListLoaderViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var loader: ListLoader? = null

    init {
        // The listeners are registered once in init and reach whatever loader is attached later.
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.recyclerView.layoutManager = SelnenorLinearLayoutManager(context)
    }

    private fun onRefresh(event: RefreshEvent) {
        loading = false
        loader?.refresh()
    }

    private fun onLoadMore(event: RefreshEvent) {
        loader?.loadMore()
    }

    private fun updateList(
        adapter: BaseRecyclerAdapter<Any>, it: List<Any>, endReached: Boolean, refreshing: Boolean,
    ) {
        // An empty list shows the empty layout without calling setData, so the adapter keeps its
        // previous data hidden.
        if (it.isEmpty()) {
            binding.recyclerView.setVisibility(GONE)
            binding.layoutEmpty.root.setVisibility(VISIBLE)
        } else {
            binding.recyclerView.setVisibility(VISIBLE)
            binding.layoutEmpty.root.setVisibility(GONE)
            adapter.setData(it)
        }
        // Setting endReached stops further load-more gestures once a page comes back shorter than
        // the loader's page size.
        binding.refreshLayout.setNoMoreData(endReached)
        // Both finish calls run on every callback, success or failure, so the spinner stops
        // whichever gesture started the load.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        binding.recyclerView.addItemDecoration(itemDecoration)
    }

    fun showLoading() {
        loading = true
        // autoRefresh starts the refresh animation and fires the refresh listener, which calls
        // loader.refresh through onRefresh.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * 初始化数据加载器
     *
     * @param loader 数据加载器，负责提供列表所需的数据
     */
    fun setupLoader(loader: ListLoader) {
        // 保存 loader 引用到成员变量中，以便后续操作
        this.loader = loader
        // 根据 loader 创建适配器，并将其设置为 RecyclerView 的适配器
        val adapter = loader.createAdapter()
        // The adapter is created once for each setupLoader call and captured by the callback
        // below, so updates go to the adapter that is installed here.
        binding.recyclerView.setAdapter(adapter)
        // 设置 loader 的回调函数，用于处理数据更新后的操作
        loader.setCallback { list, endReached, refreshing ->
            updateList(
                adapter,
                list,
                endReached,
                refreshing
            )
        }
    }
}
