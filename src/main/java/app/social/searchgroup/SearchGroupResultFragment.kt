/*
 * Shows group search results inside the SearchGroupFragment base, using the base's binding and
 * adapter. Results arrive from the activity-scoped SearchGroupViewModel and are rebuilt into chat
 * member items followed by KOL group items. Tapping a title row switches the host
 * SearchGroupV2Activity to that group type, and a manual pull-to-refresh asks the activity to
 * search again.
 */
package app.social.searchgroup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.selnenor.android.runtime.widget.recycler.BaseRecyclerAdapter
import com.selnenor.pulse.ui.social.explore.group.SearchGroupV2Activity
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchGroupViewModel
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchGroupViewModel.SearchGroupRelatedResult
import app.social.search.SearchChatAdapter
import app.social.search.SearchGroupContentItem
import app.social.search.SearchGroupTitleItem
import app.social.search2.SearchGroupCommonBean
import app.social.search2.SearchGroupType
import group.items.GroupItemFactory

/**
 * 群组搜索结果fragment
 */
class SearchGroupResultFragment : SearchGroupFragment() {

    /**
     * 转换搜索内容为适合 RecyclerView 显示的数据模型
     */
    private fun applySearchResult(searchData: SearchGroupRelatedResult) {
        // Each incoming result ends any refresh in progress and keeps load-more switched off.
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.setEnableLoadMore(false)
        val dataList = mutableListOf<Any>()

        dataList.addAll(GroupItemFactory.buildMemberItems(SearchGroupType.ChatGroupType,searchData.chats,true))

        dataList.addAll(GroupItemFactory.buildGroupItems(SearchGroupType.KolGroupType,searchData.kolGroups,true))

        // Passed true when at least one item was built, and called before the new list is set.
        updateEmptyState(dataList.isNotEmpty())
        adapter.data = dataList
    }

    /**
     * 点击标题项，切换到对应的群组类型
     */
    private fun onResultItemClick(adapter: BaseRecyclerAdapter<Any>, view: View, data: SearchGroupCommonBean?) {
        // Only title rows (view type 1) react, and only when their groupType is set.
        if (data?.viewType != 1) return

        data.groupType?.let { type ->
            (activity as? SearchGroupV2Activity)?.selectGroupType(type)
        }
    }
    /**
     * 搜索数据
     */
    override fun loadData(searchKey: String, isRefresh: Boolean, isManual: Boolean) {
        // Only a manual refresh starts a search. Other calls do nothing, because results arrive
        // only through relatedResult.
        if (isManual && isRefresh) {
            (activity as? SearchGroupV2Activity)?.performSearch()
        }
    }

    override fun onBindingReady() {

        // Adds the divider and gap above each title row except the first.
        binding.recyclerView.addItemDecoration(SectionDividerDecoration())

        adapter.registerDelegate(SearchGroupTitleItem())
        adapter.registerDelegate(SearchChatAdapter())
        adapter.registerDelegate(SearchGroupContentItem(event = "click_content"))
        adapter.setOnItemChildClickListener { adapter, view, data ->
            onResultItemClick(adapter, view, data as? SearchGroupCommonBean)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setEnableLoadMore(false)
        activity?.run {
            // The ViewModel comes from the activity's store, so this fragment receives the results
            // of searches the activity runs.
            ViewModelProvider(this)[SearchGroupViewModel::class.java].relatedResult.observe(
                viewLifecycleOwner
            ) {
                applySearchResult(it)
            }
        }
    }
}
