// Stand-in for the chat SDK's poll manager (not served): polls live in this process, like the
// rest of the in-process chat store; there is no server to create or fetch them on.
package com.sendbird.android.internal.poll

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollData
import com.sendbird.android.poll.PollOption
import com.sendbird.android.poll.PollStatus
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class PollManager(private val context: SendbirdContext) {
    private val polls = ConcurrentHashMap<Long, Poll>()
    private val ids = AtomicLong(0)

    /**
     * Creates the poll only in this process and calls the handler at once on the calling thread,
     * unlike the SDK, which creates polls on the server and answers asynchronously.
     */
    fun createPoll(params: PollCreateParams, handler: (Poll?, SendbirdException?) -> Unit) {
        if (params.title.isBlank() || params.optionTexts.isEmpty()) {
            handler(null, SendbirdException("A poll needs a title and at least one option.", 800110))
            return
        }
        val pollId = ids.incrementAndGet()
        val now = System.currentTimeMillis()
        val userId = context.currentUser?.userId
        val options = params.optionTexts.map { PollOption(pollId, ids.incrementAndGet(), it, 0, userId, now, now) }
        val poll = Poll(
            context, pollId, 0L, params.title, params.data, 0L, options, userId,
            params.allowUserSuggestion, params.allowMultipleVotes, now, now, params.closeAt, PollStatus.OPEN, emptyList(),
        )
        polls[pollId] = poll
        handler(poll, null)
    }

    fun getPoll(params: PollRetrievalParams, handler: (Poll?, SendbirdException?) -> Unit) {
        val poll = polls[params.pollId]
        if (poll == null) handler(null, SendbirdException("Poll ${params.pollId} not found.", 400201)) else handler(poll, null)
    }
}
