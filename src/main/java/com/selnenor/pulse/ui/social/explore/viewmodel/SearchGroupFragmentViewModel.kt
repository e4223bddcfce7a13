/*
 * Runs two searches through ApiRequest2 and publishes SearchGroupResult values on two
 * FreshLiveData streams. Group search is paged: a refresh resets to page 1 and bumps requestId,
 * and GroupSearchCallback gets that id plus a prebuilt result to fill in. User search is unpaged
 * and its replies are never checked for staleness.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.bean.GroupListBean
import com.selnenor.pulse.ui.social.group.search.bean.SearchResultBean
import com.calnotro.lib.model.user.SocialUserInfo
import app.core.AppContext
import viewmodel.BaseViewModel2
import viewmodel.FreshLiveData

class SearchGroupFragmentViewModel(application: Application = AppContext.getApplication()) : BaseViewModel2(application) {

    // Bumped on every refresh so that responses of older searches are dropped
    var requestId = 0
        private set
    /**
     * Starts at 0, so a load-more call before any refresh also requests page 1.
     */
    private var pageNum = 0
    val groupSearchResults: FreshLiveData<SearchGroupResult> = FreshLiveData()
    val userSearchResults: FreshLiveData<SearchGroupResult> = FreshLiveData()
    /**
     * Read when searchGroups runs and copied into both the request and the result, so set it
     * before calling.
     */
    var category = ""
    private val pageSize = 20

    data class SearchGroupResult(
        val pageNum: Int = 1,
        val searchKey: String,
        val category: String,
        var groupListBean: GroupListBean? = null,
        var chatListBean: List<SocialUserInfo?>? = null,
        var exception: SelnenorException? = null
    )

    fun searchUsers(key: String) {
        ApiRequest2.post("pulse-social/v1/chat/search")
            .responseType(SearchResultBean::class.java)
            .params(mapOf("keyword" to key))
            .callback(UserSearchCallback(key, this))
            .build().execute()
    }

    fun searchGroups(key: String, isRefresh: Boolean) {
        if (isRefresh) {
            pageNum = 1
            requestId++
        } else {
            // Load-more keeps requestId, so its reply stays valid until the next refresh; e.g.
            // refresh gives page 1 with id 1, more gives page 2 with id 1, another refresh gives
            // id 2 and a late page-2 reply is dropped.
            pageNum++
        }
        val searchResult = SearchGroupResult(pageNum, key, category)
        val map: MutableMap<String, String> = HashMap()
        map["groupCategory"] = category
        map["searchKey"] = key
        map["pageNum"] = pageNum.toString()
        map["pageSize"] = pageSize.toString()
        // Captured now so the callback compares against this search's id, not one changed by a
        // later refresh.
        val curRequestId = requestId

        ApiRequest2.post("pulse-social/group/im/search/groups")
            .params(map)
            .responseType(object : TypeToken<GroupListBean?>() {}.type)
            .callback(GroupSearchCallback(curRequestId, this, searchResult))
            .build().execute()
    }
}
