/*
 * Delivers the outcome of one group-search request to the view model's groupSearchResults, holding
 * the request id captured when that search was sent. Each path first compares it with the model's
 * current requestId, so replies to searches replaced by a refresh are ignored; a success also
 * marks every returned row as joined or not before posting.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.bean.GroupListBean
import com.tencent.im.TencentImChat
import group.communityOrGroupId

class GroupSearchCallback(
    private val requestId: Int,
    private val model: SearchGroupFragmentViewModel,
    private val searchResult: SearchGroupFragmentViewModel.SearchGroupResult
) : SelnenorCallback<Any?> {
    override fun onFailure(e: SelnenorException?) {
        // Stale responses are dropped. A current failure posts searchResult with no list and
        // the exception set.
        if (requestId != model.requestId) return
        searchResult.exception = e
        model.groupSearchResults.postValue(searchResult)
    }

    override fun onSuccess(data: Any?) {
        // The nullable cast accepts null data, but any other type throws here, even for a stale
        // reply.
        val groupListBean = data as GroupListBean?
        if (requestId != model.requestId) return
        // Set even when null, so observers can receive a result with neither a list nor an
        // exception.
        searchResult.groupListBean = groupListBean
        if (groupListBean != null && groupListBean.rows != null) {
            for (bean in groupListBean.rows) {
                val id = bean.communityOrGroupId()
                // Joined state is read from the local IM client per row, not from the server
                // response.
                bean.isJoined = TencentImChat.isJoinedGroup(id)
            }
        }
        model.groupSearchResults.postValue(searchResult)
    }
}
