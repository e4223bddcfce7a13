package com.sendbird.android.poll

import com.sendbird.android.SendbirdChat
import com.sendbird.android.handler.PollHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.params.PollCreateParams
import com.sendbird.android.params.PollRetrievalParams
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Poll internal constructor(
    internal val context: SendbirdContext,
    val id: Long,
    val messageId: Long,
    title: String,
    data: PollData?,
    voterCount: Long,
    options: List<PollOption>,
    createdBy: String?,
    allowUserSuggestion: Boolean,
    allowMultipleVotes: Boolean,
    createdAt: Long,
    updatedAt: Long,
    closeAt: Long,
    status: PollStatus,
    votedPollOptionIds: List<Long>,
) {

    /**
     * Setters are internal, so outside the SDK the poll is read-only and changes only through
     * events and copies.
     */
    var title: String = title
        internal set

    var data: PollData? = data
        internal set

    var voterCount: Long = voterCount
        internal set

    var options: List<PollOption> = options
        internal set

    var createdBy: String? = createdBy
        internal set

    var allowUserSuggestion: Boolean = allowUserSuggestion
        internal set

    var allowMultipleVotes: Boolean = allowMultipleVotes
        internal set

    var createdAt: Long = createdAt
        internal set

    var updatedAt: Long = updatedAt
        internal set

    var closeAt: Long = closeAt
        internal set

    var status: PollStatus = status
        internal set

    var votedPollOptionIds: List<Long> = votedPollOptionIds
        internal set

    companion object {
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): Poll? {
            // Retry with the flag explicitly off if the default read yields nothing.
            return serializer.deserialize(data) ?: serializer.deserialize(data, false)
        }

        @JvmStatic
        fun create(params: PollCreateParams, handler: PollHandler) {
            SendbirdChat.sendbirdChatMain.pollManager.createPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }

        @JvmStatic
        fun get(params: PollRetrievalParams, handler: PollHandler) {
            SendbirdChat.sendbirdChatMain.pollManager.getPoll(params.copy()) { poll, e ->
                runOnThreadOption(handler) { it.onResult(poll, e) }
            }
        }
    }

    fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        // An event for another poll is logged and rejected before any option or field changes, so
        // a mismatch leaves this poll untouched.
        if (this.id != event.pollId) {
            Logger.w("current poll id is ${this.id} but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        // Each option gets the event before the raw event JSON is applied to the poll itself.
        options.forEach { it.applyPollVoteEvent(event) }
        applyJson(event.rawJson)
        return true
    }

    /**
     * The new poll reuses this poll's context; every other field comes from the arguments.
     */
    internal fun copy(
        id: Long,
        messageId: Long,
        title: String,
        data: PollData?,
        voterCount: Long,
        options: List<PollOption>,
        createdBy: String?,
        allowUserSuggestion: Boolean,
        allowMultipleVotes: Boolean,
        createdAt: Long,
        updatedAt: Long,
        closeAt: Long,
        status: PollStatus,
        votedPollOptionIds: List<Long>,
    ): Poll {
        return Poll(
            context = this.context,
            id = id,
            messageId = messageId,
            title = title,
            data = data,
            voterCount = voterCount,
            options = options,
            createdBy = createdBy,
            allowUserSuggestion = allowUserSuggestion,
            allowMultipleVotes = allowMultipleVotes,
            createdAt = createdAt,
            updatedAt = updatedAt,
            closeAt = closeAt,
            status = status,
            votedPollOptionIds = votedPollOptionIds,
        )
    }

    /**
     * Two polls are equal when id and messageId match, even if votes, title or status differ, so a
     * stale and a refreshed copy of one poll compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        return (other as Poll).let {
            id == it.id && messageId == it.messageId
        }
    }

    /**
     * Hashes only the two fields equals compares, and both are vals, so the hash stays fixed while
     * the mutable fields change.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + messageId.hashCode()
        return result
    }

    /**
     * Serializes this [Poll].
     * @return [ByteArray] a byte array that can be used as input for [buildFromSerializedData].
     */
    fun serialize(): ByteArray = serializer.serialize(this)

    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("message_id", messageId)
        addProperty("title", title)
        // A null data is written as a JSON null rather than being left out.
        add("data", data?.toJson())
        addProperty("voter_count", voterCount)
        add("options", JsonArray().apply { options.forEach { option -> add(option.toJson()) } })
        addProperty("created_by", createdBy)
        addProperty("allow_user_suggestion", allowUserSuggestion)
        addProperty("allow_multiple_votes", allowMultipleVotes)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("close_at", closeAt)
        // Status is written as its value, not its enum name.
        addProperty("status", status.value)
        // The key is "voted_option_ids", which differs from the property name.
        add("voted_option_ids", JsonArray().apply { votedPollOptionIds.forEach { add(it) } })
    }

    override fun toString(): String {
        return "Poll(" +
                "id=$id, " +
                "messageId=$messageId, " +
                "title='$title', " +
                "data=$data, " +
                "voterCount=$voterCount, " +
                "options=$options, " +
                "createdBy=$createdBy, " +
                "allowUserSuggestion=$allowUserSuggestion, " +
                "allowMultipleVotes=$allowMultipleVotes, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "closeAt=$closeAt, " +
                "status=$status, " +
                "votedPollOptionIds=$votedPollOptionIds)"
    }
}
