/*
 * A base fragment for keyword search of groups that inflates its binding, sets up a refresh layout
 * and a list, and sends pull-to-refresh, load-more and search() into loadData, which does nothing
 * here and is meant to be overridden. search() stores the keyword that later refresh and load-more
 * calls reuse. Inside onCreateView, onBindingReady runs after initView, so subclasses can register
 * adapter delegates before the view is returned. Once the view exists, the fragment watches the
 * user's group map and updates the joined state and group name of rows already in the list.
 */
package app.social.searchgroup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.ViewUtils2
import app.social.search.SearchGroupAdapter
import app.social.search2.SearchGroupCommonBean
import com.calnotro.common.util.ktx.setVisible
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.databinding.FragmentSearchGroupBinding
import com.selnenor.pulse.ui.base.BaseFragment
import com.selnenor.pulse.ui.social.manager.SocialManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@NBSInstrumented
/**
 * 搜索Fragment
 */
open class SearchGroupFragment : BaseFragment() {
    /**
     * Set only through search(). Refresh, load-more and the empty layout's no-result text all read
     * it.
     */
    var searchKey = ""
        private set

    lateinit var binding: FragmentSearchGroupBinding

    /**
     * Created on first access. initView touches it, so it exists from onCreateView onward.
     */
    val adapter: SearchGroupAdapter by lazy { SearchGroupAdapter(context) }

    private fun initView() {
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                // load more: continue with the current keyword
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(searchKey, false, false)
                }

                // pull to refresh: reload from the first page
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The no-more-data flag is cleared before page one reloads. Otherwise
                    // load-more would stay blocked after an earlier search reached its last page.
                    binding.refreshLayout.resetNoMoreData()
                    loadData(searchKey, true, true)
                }
            })
        }
        binding.recyclerView.run {
            layoutManager = SelnenorLinearLayoutManager(this@SearchGroupFragment.context)
            adapter = this@SearchGroupFragment.adapter

            ViewUtils2.addTrailingSpacing(this, 30f)
        }
    }

    /**
     * Pull-to-refresh passes true for both flags and load-more passes false for both. search()
     * passes isRefresh true and leaves isManual false.
     */
    open fun loadData(searchKey: String, isRefresh: Boolean = true, isManual: Boolean = false) {

    }

    /**
     * 搜索关键词
     */
    fun search(searchKey: String) {
        this.searchKey = searchKey
        loadData(searchKey, true)
    }

    open fun onBindingReady() {}

    /**
     * When showRecycler is true the list shows and the empty layout hides. When it is false the
     * empty layout shows, labelled with the current keyword.
     */
    fun updateEmptyState(showRecycler: Boolean) {
        val binding = this.binding ?: return

        binding.emptyLayout.setNoResultKeyword(searchKey)
        binding.emptyLayout.setVisible(!showRecycler)
        binding.recyclerView.setVisible(showRecycler)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchGroupBinding.inflate(inflater)
        initView()
        // The binding and the list are fully set up by this point.
        onBindingReady()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.recyclerView.setVideoVisible(false)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.setVideoVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A listed group counts as joined exactly when the map has its id. For example, a row with
        // isJoined false whose id is in the map flips to true and is rebound with a payload. Rows
        // without a groupBean are skipped, and the cast expects every adapter item to be a
        // SearchGroupCommonBean.
        SocialManager.getInstance().userGroupLiveData.observe(viewLifecycleOwner) { userGroupBeanMap ->
            adapter.data.forEachIndexed { index, any ->
                val searchGroupResult = any as SearchGroupCommonBean
                val item = searchGroupResult.groupBean ?: return@forEachIndexed
                val userGroupBean = userGroupBeanMap?.get(item.id)

                if (item.isJoined != (userGroupBean != null)) {
                    item.isJoined = !item.isJoined
                    adapter.notifyItemChanged(index, "UPDATE_JOINED_STATE")
                }

                // The name is synced only for groups present in the map.
                if (userGroupBean != null && item.groupName != userGroupBean.groupName) {
                    item.groupName = userGroupBean.groupName
                    adapter.notifyItemChanged(index, "UPDATE_GROUP_NAME")
                }
            }
        }
    }
}
