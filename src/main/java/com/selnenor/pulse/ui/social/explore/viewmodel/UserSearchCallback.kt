/*
 * Wraps a user-search reply as a page-1 SearchGroupResult tagged with the chat group type's title
 * and posts it to userSearchResults; a failure only prints its stack trace, so observers get
 * nothing.
 */
package com.selnenor.pulse.ui.social.explore.viewmodel

import app.net.callback.SelnenorCallback
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.ui.social.group.search.bean.SearchResultBean
import app.social.search2.SearchGroupType

class UserSearchCallback(private val key: String, private val model: SearchGroupFragmentViewModel) : SelnenorCallback<Any?> {
    override fun onFailure(e: SelnenorException?) {
        e?.printStackTrace()
    }

    override fun onSuccess(data: Any?) {
        // The non-null cast makes null data throw here instead of posting a result.
        val searchResultBean = data as SearchResultBean
        val searchResult = SearchGroupFragmentViewModel.SearchGroupResult(
            1,
            key,
            SearchGroupType.ChatGroupType.title,
            chatListBean = searchResultBean.userList
        )
        model.userSearchResults.postValue(searchResult)
    }
}
