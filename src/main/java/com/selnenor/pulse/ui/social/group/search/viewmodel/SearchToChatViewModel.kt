/*
 * Loads chat-related data into two LiveData streams, one for recommended users and one for chat
 * search results. Each query method passes a ChatApi call to the inherited launchRequest, with the
 * matching private MutableLiveData as the target. The UI observes only the read-only LiveData
 * views. The Job from the latest search is kept in a public field.
 */
package com.selnenor.pulse.ui.social.group.search.viewmodel

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chat.api2.ChatApi
import com.calnotro.common.base.BaseViewModel
import kotlinx.coroutines.Job
import com.calnotro.common.network.ApiResponse

@Keep
class SearchToChatViewModel : BaseViewModel() {
    private val _chatRecommendUserList = MutableLiveData<ApiResponse<*>>()
    val chatRecommendUserList: LiveData<ApiResponse<*>> = _chatRecommendUserList
    private val _searchChatResultBean = MutableLiveData<ApiResponse<*>>()
    val searchChatResultBean: LiveData<ApiResponse<*>> = _searchChatResultBean
    /**
     * Holds only the most recent search Job: each queryChatSearch call overwrites it and does not
     * cancel the earlier one.
     */
    var queryChatSearchJob: Job? = null
    fun queryChatRecommend() {
        launchRequest(false, _chatRecommendUserList) {
            ChatApi.getInstance().fetchRecommendedUsers2()
        }
    }

    /**
     * The keyword may be null and is passed to searchChats unchanged.
     */
    fun queryChatSearch(keyword:String?) {
        queryChatSearchJob = launchRequest(false, _searchChatResultBean) {
            ChatApi.getInstance().searchChats(keyword)
        }
    }

    companion object {
        const val TAG = "SearchObjToChatViewModel"
    }
}
