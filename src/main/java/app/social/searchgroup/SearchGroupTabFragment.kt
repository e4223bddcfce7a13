/*
 * A concrete search tab whose category argument chooses between user search and paged group
 * search, both run through a fragment-scoped view model. Two LiveData observers turn the results
 * into adapter rows, update the empty state and end the refresh or load-more animation. Results
 * are also passed to an activity-scoped view model, but for group search only the first page is
 * passed on. A join event marks matching rows as joined. loadData reads the category set in
 * onViewCreated, so searches must come after that.
 */
package app.social.searchgroup

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import analytics.Tracker
import app.social.search.SearchChatAdapter
import app.social.search.SearchGroupContentItem
import app.social.search2.SearchGroupCommonBean
import app.social.search2.SearchGroupType
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchGroupFragmentViewModel
import com.selnenor.pulse.ui.social.explore.viewmodel.SearchGroupViewModel
import com.calnotro.common.util.ktx.intToString
import com.calnotro.common.util.ktx.observeEventTyped

class SearchGroupTabFragment : SearchGroupFragment() {

    val viewModel by lazy {  ViewModelProvider(this)[SearchGroupFragmentViewModel::class.java] }
    /**
     * Fetched inside the observers once an activity is attached. It stays null while the fragment
     * has no activity.
     */
    private var sharedViewModel: SearchGroupViewModel? = null

    override fun loadData(searchKey: String, isRefresh: Boolean, isManual: Boolean) {
        // User search ignores isRefresh and isManual. Group search pages according to isRefresh.
        if (viewModel.category == SearchGroupType.ChatGroupType.title) {
            viewModel.searchUsers(searchKey)
        } else {
            viewModel.searchGroups(searchKey, isRefresh)
        }
    }

    override fun onBindingReady() {
        adapter.registerDelegate(SearchChatAdapter())
        adapter.registerDelegate(SearchGroupContentItem("click_content"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument reaches fromType as an empty string.
        val category = arguments?.getString("KEY_CATEGORY") ?: ""
        val searchGroupType = SearchGroupType.fromType(category)
        viewModel.category = searchGroupType.title

        if (viewModel.category == SearchGroupType.ChatGroupType.title) {
            // User results arrive as a single list, so both paging gestures are turned off.
            binding.refreshLayout.setEnableLoadMore(false)
            binding.refreshLayout.setEnableRefresh(false)
        }

        observeEventTyped("event_path_refresh_join_group", String::class.java) { groupId ->
            adapter.data.forEachIndexed { index, any ->
                val item = (any as SearchGroupCommonBean)
                // A row matches if either its numeric id as a string or its tencentGroupId equals
                // the event value. The matching row is then fully rebound.
                if (item.groupBean?.id.intToString() == groupId || item.groupBean?.tencentGroupId == groupId) {
                    item.groupBean?.isJoined = true
                    adapter.notifyItemChanged(index)
                }
            }
        }

        viewModel.userSearchResults.observe(viewLifecycleOwner) { result ->
            val data = result.chatListBean?.map { SearchGroupCommonBean(searchGroupType, 4, pulseUserInfo = it) }
            // A null chat list passes null to setData.
            adapter.setData(data)

            updateEmptyState(!result.chatListBean.isNullOrEmpty())

            if (sharedViewModel == null) {
                activity?.let { sharedViewModel = ViewModelProvider(it)[SearchGroupViewModel::class.java] }
            }

            sharedViewModel?.applySearchResult(result)
        }
        viewModel.groupSearchResults.observe(viewLifecycleOwner) { result ->
            val isLoadSuccess = !result.groupListBean?.rows.isNullOrEmpty()
            // Page one ends the refresh, updates the empty view and logs a search-result view.
            // Later pages only end load-more.
            if (result.pageNum == 1) {
                updateEmptyState(isLoadSuccess)
                binding.refreshLayout.finishRefresh()
                Tracker.trackView("group", "search_result", mapOf( "searchResult" to isLoadSuccess, "tab" to viewModel.category.lowercase(), "searchContent" to result.searchKey))
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            binding.refreshLayout.setEnableLoadMore(isLoadSuccess)
            binding.refreshLayout.setNoMoreData(!isLoadSuccess)

            val data = result.groupListBean?.rows?.map { SearchGroupCommonBean(searchGroupType, 3, groupBean = it) }
            if (data != null) {
                if (result.pageNum == 1) {
                    adapter.setData(data)
                } else {
                    // For example, with 20 rows and 10 new ones, row 19 is rebound, then rows 20
                    // to 29 are inserted.
                    val startIndex = adapter.data.size
                    if (startIndex > 0) {
                        adapter.notifyItemChanged(startIndex - 1)
                    }

                    adapter.data.addAll(data)
                    adapter.notifyItemRangeInserted(startIndex, data.size)
                }
            }

            if (sharedViewModel == null) {
                activity?.let { sharedViewModel = ViewModelProvider(it)[SearchGroupViewModel::class.java] }
            }

            // Later pages are not forwarded, so the shared view model keeps the first page's
            // result.
            if (result.pageNum == 1) {
                sharedViewModel?.applySearchResult(result)
            }
        }
    }
}
