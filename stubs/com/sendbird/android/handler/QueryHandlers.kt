// Stand-in for more of the chat SDK's result callbacks (not served): pinned-message pages and member change logs.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.PinnedMessage
import com.sendbird.android.user.MembersChangeLogsResult

fun interface PinnedMessagesHandler {
    fun onResult(pinnedMessages: List<PinnedMessage>?, e: SendbirdException?)
}

fun interface MembersChangeLogsHandler {
    fun onResult(result: MembersChangeLogsResult?, e: SendbirdException?)
}
