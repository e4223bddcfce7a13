/*
 * Shows the combined "Related" tab, built from four lists the host fills through the setters. The
 * lists hold tokens, groups, users and casts (posts). buildItems turns them into capped sections
 * followed by every cast. rebuildList publishes that flat list to the adapter and switches between
 * the list and the empty view. Pull-to-refresh, load-more and retry are all sent to the host with
 * index 0, and a section header's callback sends the host to another tab.
 */
package app.social

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ext.setVisibleIf
import app.social.search.SearchResultAdapter
import app.social.search2.DividerItem
import app.social.search2.HeaderItem
import com.selnenor.android.runtime.widget.recycler.ListItem
import app.social.search2.RelatedCastItem
import app.social.search2.RelatedGroupItem
import app.social.search2.RelatedTokenItem
import app.social.search2.RelatedUserItem
import com.selnenor.android.runtime.widget.SelnenorLinearLayoutManager
import com.selnenor.pulse.R
import com.selnenor.pulse.common.util.StringUtil
import com.selnenor.pulse.databinding.PageSocialSearchRelatedBinding
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.selnenor.pulse.ui.social.explore.bean.SearchTokensBean
import com.selnenor.pulse.ui.social.group.bean.PostCastInfo
import com.calnotro.common.util.ktx.dpToPx
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.observeEventForever
import com.calnotro.lib.model.user.SocialUserInfo
import app.search.PageHost
import app.page.ListPage
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshEvent
import ui.decoration.TopSpaceSkipFirstDecoration

class RelatedSearchPage(
    private val context: Context, val host: PageHost) : ListPage(context) {
    /**
     * Stays null until createView runs, so every binding access before that is a no-op.
     */
    private var binding: PageSocialSearchRelatedBinding? = null

    private var adapter: SearchResultAdapter? = null

    /**
     * Only used as the text shown in the empty layout when there are no results.
     */
    private var keyword = ""

    /**
     * Section order on screen comes from buildItems, not from the order in which these lists are
     * filled.
     */
    private val groups = mutableListOf<GroupItemBean>()
    private val casts = mutableListOf<PostCastInfo>()
    private val users = mutableListOf<SocialUserInfo>()
    private val tokens = mutableListOf<SearchTokensBean>()

    override fun getTitle(): String {
        return StringUtil.getFormattedString(R.string.pulse_Related)
    }

    override fun createView(parent: ViewGroup): View {
        binding = PageSocialSearchRelatedBinding.inflate(LayoutInflater.from(context), parent,
            false)
        bindView(binding)
        return binding!!.root
    }

    override fun setVisible(isVisible: Boolean) {
        binding?.recyclerView?.setVideoVisible(isVisible)
    }

    /**
     * With 5 tokens, no groups, 2 users and 4 casts, the result is HeaderItem(2), 3 token rows and
     * a divider, then HeaderItem(1), 2 user rows and a divider, then 4 casts: 13 items in all.
     */
    private fun buildItems(): List<Any> {
        val items = mutableListOf<Any>()
        // 交易标的
        if (tokens.isNotEmpty()) {
            items.add(HeaderItem(2))
            tokens.take(3).forEach {
                items.add(RelatedTokenItem(it))
            }
            items.add(DividerItem())
        }
        // 群组
        if (groups.isNotEmpty()) {
            items.add(HeaderItem(0))
            groups.take(3).forEach {
                items.add(RelatedGroupItem(it))
            }
            items.add(DividerItem())
        }
        // 用户
        if (users.isNotEmpty()) {
            items.add(HeaderItem(1))
            users.take(3).forEach {
                items.add(RelatedUserItem(it))
            }
            items.add(DividerItem())
        }
        // 帖子
        casts.forEach {
            items.add(RelatedCastItem(it))
        }
        return items
    }

    fun rebuildList() {
        val items = buildItems()
        // Runs before the adapter swap and also ends any refresh or load-more animation still
        // running.
        updateEmptyState(items.isNotEmpty())
        adapter?.data = items

    }

    /**
     * When append is false the cast list is replaced. When rebuild is false the caller can batch
     * several setters and publish once through refreshIfNeeded or rebuildList.
     */
    fun appendCasts(
        newCasts: List<PostCastInfo>,
        append: Boolean,
        hasMore: Boolean,
        rebuild: Boolean,
    ) {
        if (!append) {
            casts.clear()
        }
        casts.addAll(newCasts)
        binding?.refreshLayout?.setNoMoreData(hasMore)
        if (rebuild) {
            rebuildList()
        }
        // The recycler view's release runs only on a replace, after any rebuild.
        if (!append) {
            binding?.recyclerView?.release()
        }
    }

    fun refreshIfNeeded(dataChanged: Boolean) {
        if (dataChanged) {
            rebuildList()
        }
    }

    /**
     * Each setter replaces its list's contents rather than merging them.
     */
    fun setGroups(newGroups: List<GroupItemBean>, dataChanged: Boolean) {
        groups.clear()
        groups.addAll(newGroups)
        if (dataChanged) {
            rebuildList()
        }
    }

    fun setTokens(newTokens: List<SearchTokensBean>, dataChanged: Boolean) {
        tokens.clear()
        tokens.addAll(newTokens)
        if (dataChanged) {
            rebuildList()
        }
    }

    fun setUsers(newUsers: List<SocialUserInfo>, dataChanged: Boolean) {
        users.clear()
        users.addAll(newUsers)
        if (dataChanged) {
            rebuildList()
        }
    }

    /**
     * Clears only the backing lists; the adapter keeps showing old items until rebuildList runs.
     */
    fun clearAll() {
        casts.clear()
        groups.clear()
        tokens.clear()
        users.clear()
    }

    fun finishRefresh() {
        binding?.apply {
            // Each animation is ended only if it is running, so this is harmless to call after
            // either a refresh or a load-more.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh()
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore()
            }
        }
    }

    private fun bindView(binding: PageSocialSearchRelatedBinding?) {
        // Called once from createView, right after inflation.
        binding ?: return
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setOnRefreshLoadMoreListener(RelatedRefreshListener(binding, this@RelatedSearchPage))
        }
        binding.recyclerView.addItemDecoration(TopSpaceSkipFirstDecoration(8f.dpToPx()))
        binding.recyclerView.setLayoutManager(SelnenorLinearLayoutManager(context))
        // The first lambda retries the search through host.onRefresh(0). The second maps the
        // section index from a header to a tab: 0 goes to 2, 1 to 4 and 2 to 1.
        adapter = SearchResultAdapter(context, {
            // 重新发起请求
            host.onRefresh(0)
        }) {
            when (it) {
                0 -> {
                    host.selectTab(2)
                }
                1 -> {
                    host.selectTab(4)
                }
                2 -> {
                    host.selectTab(1)
                }
            }
        }
        binding.recyclerView.adapter = adapter
        // Publishes whatever the lists already hold, so data set before the view existed still
        // appears.
        adapter?.data = buildItems()
        // Mark the matching group as joined when a join event arrives
        observeEventForever("event_path_refresh_join_group", String::class.java) { groupId ->
            val list = adapter?.data ?: return@observeEventForever
            list.forEachIndexed { index, any ->
                if ((any as ListItem).getItemViewType() == 2) {
                    val item = any as? RelatedGroupItem
                    if (item?.data?.id.intToString() == groupId || item?.data?.tencentGroupId == groupId) {
                        item?.data?.isJoined = true
                        adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * Redraws every row without rebuilding items, for when item objects were changed in place.
     */
    fun notifyDataChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun setKeyword(keyword: String?) {
        // Null becomes an empty string so the empty layout always receives text.
        this.keyword = keyword ?: ""
    }

    /**
     * isVisible means the list has items; the empty layout is shown only when it does not.
     */
    fun updateEmptyState(isVisible: Boolean) {
        val binding = binding ?: return
        binding.emptyLayout.setNoResultKeyword(keyword)
        binding.emptyLayout.setVisibleIf {
            !isVisible
        }
        binding.recyclerView.setVisibleIf {
            isVisible
        }
        finishRefresh()
    }

    class RelatedRefreshListener(
        private val binding: PageSocialSearchRelatedBinding,
        private val page: RelatedSearchPage,
    ) : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
        override fun onLoadMore(refreshLayout: RefreshEvent) {
            page.host.onLoadMore(0)
        }

        override fun onRefresh(refreshLayout: RefreshEvent) {
            // Clears the no-more-data state before refreshing so load-more can fire again on the
            // new results.
            binding.refreshLayout.resetNoMoreData()
            page.host.onRefresh(0)
        }
    }

    companion object
}
