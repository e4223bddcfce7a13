// Stand-in for the chat SDK's paged member and operator lists of a group channel (not served), read from the in-process chat store.
package com.sendbird.android.user.query

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.Member
import com.sendbird.android.user.User

fun interface MemberListQueryResultHandler { fun onResult(members: List<Member>?, e: SendbirdException?) }
fun interface UserListQueryResultHandler { fun onResult(users: List<User>?, e: SendbirdException?) }

/** Pages through a list the store returns whole; [operatorsOnly] keeps the channel's operators. */
abstract class PagedChannelUserQuery internal constructor(val channelUrl: String, private val limit: Int, private val operatorsOnly: Boolean) {
    private var offset = 0
    var hasNext: Boolean = true; private set

    /**
     * The chat SDK's queries answer a second next call with an error while one is still loading;
     * this stub has no such check, so overlapping loads each move the shared offset when they
     * land.
     */
    protected fun load(done: (List<Member>?, SendbirdException?) -> Unit) {
        val main = SendbirdChat.main
        val me = main?.context?.currentUser?.userId
        if (main == null || me == null) { runOnMain { done(null, SendbirdConnectionRequiredException()) }; return }
        SendbirdChat.requestExecutor.execute {
            val result = runCatching { ChatStore.members(channelUrl, me, operatorsOnly) }
            runOnMain {
                result.fold({ all ->
                    val page = all.drop(offset).take(limit).map { Member(main.context, it) }
                    offset += page.size
                    hasNext = offset < all.size
                    done(page, null)
                }, { done(null, it as? SendbirdException ?: SendbirdException(it)) })
            }
        }
    }
}

class MemberListQuery internal constructor(channelUrl: String, params: MemberListQueryParams) :
    PagedChannelUserQuery(channelUrl, params.limit, false) {
    fun next(handler: MemberListQueryResultHandler) = load { list, e -> handler.onResult(list, e) }
}

class OperatorListQuery internal constructor(channelUrl: String) : PagedChannelUserQuery(channelUrl, 100, true) {
    fun next(handler: UserListQueryResultHandler) = load { list, e -> handler.onResult(list, e) }
}
