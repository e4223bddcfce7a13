/*
 * Base class for paged social search tabs. createView inflates the binding, wires the recycler and
 * the pull-to-refresh layout, then calls the subclass initViews. Refresh and load-more gestures
 * are forwarded to the host with searchType, and the host drives loading through resetPage and
 * loadNextPage. loadNextPage asks the subclass loadData for the current text and page; page 1
 * results replace the list and later pages are appended, and the empty view and the no-more-data
 * state are updated to match. A loading flag allows only one request at a time.
 */
package app.social

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.setVisibleIf
import app.net.callback.SelnenorCallback
import app.page.ListPage
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.search.PageHost
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.databinding.PageSocialSearchBinding

abstract class SocialSearchPage<T>(val context: Context, val host: PageHost) : ListPage(context) {

    companion object {}

    /**
     * Null until createView runs, so every method that reaches views before then does nothing.
     */
    protected var binding: PageSocialSearchBinding? = null

    /**
     * setSearchText only stores the text and updates the empty-state keyword; the next
     * loadNextPage call picks it up.
     */
    private var searchText = ""
    /**
     * One-based number of the next page to request, reset by resetPage and incremented after each
     * successful append.
     */
    private var page = 1
    private val items = ArrayList<T>()
    private var adapter: BaseRecyclerAdapter<Any>? = null
    /**
     * Set before loadData and cleared only inside its callbacks, so further calls are ignored
     * until loadData reports back.
     */
    private var loading = false

    fun setSearchText(text: String?) {
        searchText = text ?: ""
        binding?.emptyLayout?.setNoResultKeyword(text ?: "")
    }

    override fun createView(container: ViewGroup): View {
        binding = PageSocialSearchBinding.inflate(LayoutInflater.from(context), container, false)
        setupRecycler()
        initViews()
        // Subclass overrides call this first, because the binding and the adapter they use are
        // created here.
        return binding!!.root
    }

    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    private fun setupRecycler() {
        val binding = this.binding ?: return
        binding.searchRecyclerView.layoutManager = SelnenorLinearLayoutManager(context)
        adapter = createAdapter()
        binding.searchRecyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                host.onLoadMore(searchType)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                host.onRefresh(searchType)
            }
        })
        binding.emptyLayout.setNoResultKeyword(searchText)
    }

    fun resetPage() {
        page = 1
        binding?.refreshLayout?.resetNoMoreData()
    }

    fun loadNextPage(callback: SelnenorCallback<Any?>?) {
        // A call made while busy returns at once and never invokes the callback it was given.
        if (loading) return
        loading = true
        loadData(searchText, page, object : SelnenorCallback<Any?> {
            override fun onSuccess(data: Any?) {
                @Suppress("UNCHECKED_CAST")
                onListLoaded(data as List<T>?)
            }

            // A failure leaves page and items unchanged but marks the list as having no more data.
            override fun onFailure(exception: SelnenorException) {
                loading = false
                callback?.onFailure(exception)
                updateRefreshState(true)
            }

            private fun onListLoaded(data: List<T>?) {
                loading = false
                appendItems(data ?: emptyList())
                // The callback receives the raw data, which may be null, after the items and views
                // have already been updated.
                callback?.onSuccess(data)
            }
        })
    }

    private fun appendItems(list: List<T>?) {
        val newItems = list ?: emptyList()
        // Clearing on page 1 makes a refresh after resetPage replace the old results instead of
        // adding to them.
        if (page == 1) {
            items.clear()
        }
        items.addAll(newItems)
        binding?.emptyLayout?.let { emptyLayout ->
            emptyLayout.setVisibleIf { items.isEmpty() }
        }
        binding?.searchRecyclerView?.let { recyclerView ->
            recyclerView.setVisibleIf { items.isNotEmpty() }
        }
        @Suppress("UNCHECKED_CAST")
        adapter?.setData(items as MutableList<Any>)
        // For example, 20 items keep load-more enabled, while 7 items or a null result (counted as
        // 0) mark the list as complete.
        updateRefreshState(newItems.size < 20)
        // The page advances even when the batch was empty.
        page++
    }

    fun finishRefresh() {
        binding?.refreshLayout?.finishRefresh()
    }

    protected abstract fun initViews()

    protected abstract val searchType: Int

    protected abstract fun loadData(text: String, page: Int, callback: SelnenorCallback<Any?>)

    protected abstract fun createAdapter(): BaseRecyclerAdapter<Any>

    /**
     * Sets the no-more-data flag and ends whichever refresh or load-more animation is still
     * running.
     */
    fun updateRefreshState(completed: Boolean) {
        binding?.let { b ->
            b.refreshLayout.setNoMoreData(completed)
            if (b.refreshLayout.isRefreshing()) b.refreshLayout.finishRefresh()
            if (b.refreshLayout.isLoading()) b.refreshLayout.finishLoadMore()
        }
    }
}
