/*
 * Holds one page of poll change logs: the updated polls, the deleted poll ids, a token for the
 * next call and whether more changes remain. It is built either from given values or by parsing a
 * JSON response. When parsing, a missing "updated" or "deleted" array becomes an empty list, but a
 * missing "next" or "has_more" throws SendbirdMalformedDataException. Both constructors derive a
 * private latest update timestamp from the updated polls.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.exception.SendbirdMalformedDataException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.convert
import com.sendbird.android.internal.utils.extract
import com.sendbird.android.internal.utils.messageBuilder
import com.sendbird.android.poll.Poll
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal class PollChangeLogsResult {
    /** A list of changed polls. */
    val updatedPolls: List<Poll>

    /** A list of deleted poll ids. */
    val deletedPollIds: List<Long>

    /** A token for next api call. */
    val token: String

    /** Whether there are more change. */
    val hasMore: Boolean

    /**
     * Largest updatedAt among updatedPolls, or 0 when none has one; in this class it is read only
     * by toString.
     */
    private val latestUpdatedTs: Long

    constructor(
        updatedPolls: List<Poll>,
        deletedPollIds: List<Long>,
        token: String,
        hasMore: Boolean
    ) {
        this.updatedPolls = updatedPolls
        this.deletedPollIds = deletedPollIds
        this.token = token
        this.hasMore = hasMore
        this.latestUpdatedTs = latestUpdatedAt(updatedPolls)
    }

    constructor(context: SendbirdContext, response: JsonObject) {
        val updatedJson = response.extract<JsonArray>("updated")
        // Elements for which convert yields null are skipped by mapNotNull, so a malformed entry
        // is dropped rather than failing the whole page.
        val polls = (updatedJson?.mapNotNull { it.convert<JsonObject>() } ?: emptyList())
            .map { Poll.newInstance(context, it) }
        val deletedJson = response.extract<JsonArray>("deleted")
        val deletedPollIds = deletedJson?.mapNotNull { it.convert<Long>() } ?: emptyList()
        // Unlike the two arrays, the token and the has_more flag are required, so parsing stops
        // here with an exception if either is absent.
        val token = response.extract<String>("next") ?: throw SendbirdMalformedDataException(
            messageBuilder(String::class.java.simpleName, "next", response)
        )
        val hasMore = response.extract<Boolean>("has_more") ?: throw SendbirdMalformedDataException(
            messageBuilder(Boolean::class.java.simpleName, "has_more", response)
        )

        this.updatedPolls = polls
        this.deletedPollIds = deletedPollIds
        this.token = token
        this.hasMore = hasMore
        this.latestUpdatedTs = latestUpdatedAt(polls)
    }

    override fun toString(): String {
        return "PollChangeLogsResult{" +
            "updatedPolls=" + updatedPolls +
            ", deletedPollIds=" + deletedPollIds +
            ", token='" + token + '\''.toString() +
            ", hasMore=" + hasMore +
            ", latestUpdatedTs=" + latestUpdatedTs +
            '}'.toString()
    }

    private companion object {
        /**
         * Polls whose updatedAt is null are ignored, so timestamps 5, null and 9 give 9, and an
         * empty list gives 0L.
         */
        private fun latestUpdatedAt(polls: List<Poll>): Long =
            polls.mapNotNull { it.updatedAt }.maxOrNull() ?: 0L
    }
}
