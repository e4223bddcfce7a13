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
    private var token: String? = null
    var hasNext: Boolean = true; private set
    @Volatile var isLoading: Boolean = false; private set

    fun next(handler: GroupChannelListQueryResultHandler) {
        if (isLoading) { runOnMain { handler.onResult(null, SendbirdQueryInProgressException()) }; return }
        if (!hasNext) { runOnMain { handler.onResult(emptyList(), null) }; return }
        val main = SendbirdChat.main
        val me = main?.context?.currentUser?.userId
        if (main == null || me == null) { runOnMain { handler.onResult(null, SendbirdConnectionRequiredException()) }; return }
        isLoading = true
        SendbirdChat.requestExecutor.execute {
            val (page, next) = ChatStore.myGroupChannels(me, token, params.limit, params.includeEmpty)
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
