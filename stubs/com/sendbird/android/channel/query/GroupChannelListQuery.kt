// Stand-in for the chat SDK's paged list of the user's group channels (not served), read from the in-process chat store.
package com.sendbird.android.channel.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdQueryInProgressException
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.params.GroupChannelListQueryParams

class GroupChannelListQuery(val params: GroupChannelListQueryParams) {
    /** Where the next page starts; empty for the first page. */
    internal var token: String = ""
    var hasNext: Boolean = true; internal set

    // The list request's filters; this query sets only limit, includeEmpty and includeChatNotification,
    // the rest stay at "no filter".
    val order: GroupChannelListQueryOrder get() = GroupChannelListQueryOrder.LATEST_LAST_MESSAGE
    val limit: Int get() = params.limit
    val includeEmpty: Boolean get() = params.includeEmpty
    val includeChatNotification: Boolean get() = params.includeChatNotification
    val includeFrozen: Boolean = true
    val includeMetadata: Boolean = true
    val metaDataOrderKeyFilter: String? = null
    val userIdsIncludeFilterQueryType: String = "AND"
    val searchQuery: String? = null
    val searchFields: List<String>? = null
    val customTypeStartsWithFilter: String? = null
    val myMemberStateFilter: String = "all"
    val channelUrlsFilter: List<String>? = null
    val channelNameContainsFilter: String? = null
    val customTypesFilter: List<String>? = null
    val superChannelFilter: String = "all"
    val publicChannelFilter: String = "all"
    val unreadChannelFilter: String = "all"
    val hiddenChannelFilter: String = "unhidden_only"
    val metaDataKey: String? = null
    val metaDataValues: List<String>? = null
    val metaDataValueStartsWith: String? = null
    val createdBeforeSec: Long? = null
    val createdAfterSec: Long? = null
    @Volatile var isLoading: Boolean = false; private set

    fun next(handler: GroupChannelListQueryResultHandler) {
        if (isLoading) { runOnMain { handler.onResult(null, SendbirdQueryInProgressException()) }; return }
        if (!hasNext) { runOnMain { handler.onResult(emptyList(), null) }; return }
        val main = SendbirdChat.main
        val me = main?.context?.currentUser?.userId
        if (main == null || me == null) { runOnMain { handler.onResult(null, SendbirdConnectionRequiredException()) }; return }
        isLoading = true
        SendbirdChat.requestExecutor.execute {
            // Only the user, page token, limit and includeEmpty reach the store, so
            // includeChatNotification and the order have no effect on the returned page. The SDK
            // applies them to the list request.
            val (page, next) = ChatStore.myGroupChannels(me, token.ifEmpty { null }, params.limit, params.includeEmpty)
            runOnMain {
                token = next
                hasNext = next.isNotEmpty()
                isLoading = false
                handler.onResult(page.map { main.channelManager.upsertGroupChannel(it) }, null)
            }
        }
    }
}

enum class GroupChannelListQueryOrder(val value: String) {
    CHRONOLOGICAL("chronological"), LATEST_LAST_MESSAGE("latest_last_message"), CHANNEL_NAME_ALPHABETICAL("channel_name_alphabetical")
}
