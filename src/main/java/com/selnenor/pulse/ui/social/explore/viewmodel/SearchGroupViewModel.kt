/*
 * Merges paged group search results into one shared preview state that keeps at most three KOL
 * groups plus the chat list. applySearchResult chooses a branch by category, fills or replaces the
 * matching list inside the existing relatedResult value, then publishes that value. fillGroupItems
 * does the capped KOL merge and reports a count. On later pages, that count decides whether the
 * update is published at all.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import android.app.Application
import app.core.AppContext
import app.ext.takeFirst
import app.social.search2.SearchGroupType
import com.selnenor.pulse.ui.social.bean.GroupItemBean
import com.calnotro.lib.model.user.SocialUserInfo
import viewmodel.BaseViewModel2
import viewmodel.FreshLiveData

class SearchGroupViewModel(app: Application = AppContext.getApplication()) : BaseViewModel2(app) {

    data class SearchGroupRelatedResult(
        val kolGroups: MutableList<GroupItemBean> = mutableListOf(),
        val chats: MutableList<SocialUserInfo> = mutableListOf(),
        var searchKey: String
    )

    /**
     * Holds one SearchGroupRelatedResult whose lists are changed in place on each update, so once
     * it is set, observers receive the same object again.
     */
    val relatedResult = FreshLiveData<SearchGroupRelatedResult>()

    /**
     * Page 1 replaces items with the rows takeFirst(3) yields, while later pages only top items up
     * toward three. The return value is the number of items added on later pages but the whole
     * list size on page 1.
     */
    fun fillGroupItems(
        items: MutableList<GroupItemBean>,
        searchResult: SearchGroupFragmentViewModel.SearchGroupResult
    ): Int {
        if (searchResult.pageNum > 1 && items.size >= 3){
            // Already holds three items
            return 0
        }
        /**
         * Despite its name, size is the rows list, and it is empty when groupListBean or its rows
         * is null.
         */
        val size = searchResult.groupListBean?.rows ?: emptyList()
        if (searchResult.pageNum > 1){
            // Load more
            val filtered = size.takeFirst(3 - items.size)
            filtered.forEach {
                items.add(it.simpleCopy())
            }
            return filtered.size
        } else {
            // Clear and reload
            items.clear()
        }
        size.takeFirst(3).forEach {
            items.add(it.simpleCopy())
        }
        return items.size
    }

    fun applySearchResult(searchResult: SearchGroupFragmentViewModel.SearchGroupResult) {
        // An existing value is reused and its lists are changed in place, and its searchKey is
        // set to the current key.
        val viewModelData = relatedResult.value ?: SearchGroupRelatedResult(
            searchKey = searchResult.searchKey
        )
        viewModelData.searchKey = searchResult.searchKey
        val count = when (searchResult.category) {
            SearchGroupType.KolGroupType.title -> {
                fillGroupItems(
                    viewModelData.kolGroups,
                    searchResult
                )
            }

            SearchGroupType.ChatGroupType.title -> {
                // An empty chat list on a later page leaves earlier chats untouched and counts as zero.
                if (searchResult.pageNum == 1 || !searchResult.chatListBean.isNullOrEmpty()) {
                    // Chat groups
                    viewModelData.chats.clear()
                    viewModelData.chats.addAll(searchResult.chatListBean?.filterNotNull() ?: emptyList())
                    // This count includes null entries, even though filterNotNull dropped them
                    // from chats.
                    searchResult.chatListBean?.size ?: 0
                } else {
                    0
                }
            }

            else -> {
                log("Unknown category: ${searchResult.category}")
                0
            }
        }
        // Page 1 always publishes, even when nothing was found, so an empty first page still
        // reaches observers. A later page that added nothing is dropped without notice.
        if (count <= 0 && searchResult.pageNum != 1){
            return
        } else {
            relatedResult.setValue(viewModelData)
        }
    }
}
