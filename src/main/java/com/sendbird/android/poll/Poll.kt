/*
 * Models a poll attached to a message and keeps it in step with JSON from the server. Instances
 * come from newInstance (JSON), buildFromSerializedData (bytes) or copy, and the create and get
 * calls hand the poll manager's result to a PollHandler through runOnThreadOption. Update events
 * pass through applyPollUpdateEvent, which rejects another poll's id or older data before calling
 * applyJson. Vote events update each option and then the poll's own fields. applyJson and toJson
 * use the same keys, so JSON written by toJson reads back through newInstance.
 */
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
import com.google.gson.JsonPrimitive

/**
 * Every field but context, id and messageId is a var whose setter is internal, so code outside the
 * module can read the poll but only events and applyJson inside the module change it.
 */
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
        /** A poll read from its JSON (the keys of [toJson]); absent keys keep empty values. */
        internal fun newInstance(context: SendbirdContext, obj: JsonObject): Poll {
            // A missing, JSON-null or non-primitive id or message_id becomes 0, because these two
            // are constructor-only vals that applyJson cannot set later.
            fun long(key: String) = obj.get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
            // These placeholders stay only for keys absent from obj; applyJson overwrites each
            // field whose key is present.
            return Poll(
                context, long("id"), long("message_id"), "", null, 0L, emptyList(), null,
                false, false, 0L, 0L, 0L, PollStatus.OPEN, emptyList(),
            ).apply { applyJson(obj) }
        }

        /**
         * Returns null only when both reads return null; the second read differs from the first
         * only by the explicit false argument.
         */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): Poll? {
            // Retry with the flag explicitly off if the default read yields nothing.
            return serializer.deserialize(data) ?: serializer.deserialize(data, false)
        }

        @JvmStatic
        fun create(params: PollCreateParams, handler: PollHandler) {
            // The handler receives whatever poll and error the manager reports, on the thread that
            // runOnThreadOption chooses for that handler.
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

    /**
     * Applies a poll json data to this object if the updates at is newer than the current one.
     *
     * @return Whether or not the poll instance was updated.
     */
    fun applyPollUpdateEvent(event: PollUpdateEvent): Boolean {
        // The id check comes first, so an event for another poll changes nothing and returns
        // false.
        if (id != event.pollId) {
            Logger.w("current poll id is $id but tried to apply PEDI with poll id ${event.pollId}")
            return false
        } else {
            // -1 marks a missing or unreadable updated_at, so the staleness check then rests on
            // the incoming options' timestamps alone.
            var updatedAt = -1L
            var options: List<PollOption>? = null

            val pollObj = event.rawJson
            if (pollObj.has("updated_at")) {
                try {
                    when (val element = pollObj["updated_at"]) {
                        is JsonPrimitive -> try {
                            updatedAt = element.asLong
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${Long::class.javaObjectType.simpleName}, actual: $element")
                        }
                        // Non-primitive values fail this cast and are logged below.
                        is JsonObject, is JsonArray -> updatedAt = element as Long
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                }
            }

            var optionsArray: JsonArray? = null
            if (pollObj.has("options")) {
                optionsArray = try {
                    when (val element = pollObj["options"]) {
                        is JsonPrimitive -> try {
                            element.asJsonArray
                        } catch (e: Exception) {
                            Logger.dev("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                            null
                        }
                        is JsonObject, is JsonArray -> element as JsonArray
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger.d(e)
                    null
                }
            }
            // Entries that are not objects are skipped. If there is no options array, options
            // stays null and is compared as an empty list.
            options = optionsArray?.filter { it.isJsonObject }
                ?.mapNotNull { PollOption.newInstance(context, it.asJsonObject) }

            // Example: the current poll has updatedAt 100 and options up to 120, giving 120. The
            // event has updated_at 110 and options up to 115, giving 115. Since 120 > 115, the
            // event is rejected. At 120 against 120 the strict comparison fails, so an event with
            // an equal timestamp is applied.
            if (isNewerThan(updatedAt, options ?: emptyList())) {
                Logger.i("current poll's updated at(${this.updatedAt}) is bigger than event's updated at(${event.rawJson}).")
                return false
            }

            // Only keys present in the event JSON change fields; every other field keeps its
            // value.
            applyJson(pollObj)

            // This runs after applyJson, so votes are pruned against the new option list. For
            // example, voted [1, 2, 2] with options [2, 3] becomes [2]; the set conversion also
            // drops duplicates.
            votedPollOptionIds = votedPollOptionIds.toSet()
                .intersect(this.options.map { it.id }.toSet())
                .toList()

            return true
        }
    }

    /**
     * True when this poll's latest timestamp (its updatedAt or the newest option's updatedAt,
     * whichever is larger) is strictly greater than the same figure for the incoming data. An
     * empty option list contributes -1.
     */
    private fun isNewerThan(updatedAt: Long, options: List<PollOption>): Boolean {
        val optionUpdatedAt = this.options.maxByOrNull { it.updatedAt }
        val incomingMaxOptionUpdatedAt = options.maxByOrNull { it.updatedAt }
        return this.updatedAt.coerceAtLeast(optionUpdatedAt?.updatedAt ?: -1) > updatedAt.coerceAtLeast(
            incomingMaxOptionUpdatedAt?.updatedAt ?: -1
        )
    }

    /**
     * Unlike applyPollUpdateEvent, this makes no timestamp comparison and does not prune
     * votedPollOptionIds. Options receive the event before the poll's own fields are read from
     * rawJson.
     */
    fun applyPollVoteEvent(event: PollVoteEvent): Boolean {
        if (this.id != event.pollId) {
            Logger.w("current poll id is ${this.id} but tried to apply VOTE with poll id ${event.pollId}")
            return false
        }

        options.forEach { it.applyPollVoteEvent(event) }
        applyJson(event.rawJson)
        return true
    }

    /**
     * The new Poll keeps this poll's context; every other value comes from the arguments.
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
     * Only id and messageId decide equality, so two snapshots of one poll with different titles,
     * votes or timestamps are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (this.javaClass != other?.javaClass) return false

        return (other as Poll).let {
            id == it.id && messageId == it.messageId
        }
    }

    /**
     * Uses the same two fields as equals, so equal polls hash alike.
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

    /**
     * Sets every field whose key is present in [obj] (the keys of [toJson]); absent or unreadable
     * keys keep the current value, so partial event JSON only changes what it carries.
     */
    internal fun applyJson(obj: JsonObject) {
        // Returns null for a missing key, a JSON null, an object or an array, so the let blocks
        // below skip those cases.
        fun prim(key: String) = obj.get(key)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive
        prim("title")?.let { title = it.asString }
        // A present data key that is not an object, including JSON null, clears data to null; only
        // an absent key keeps the old value.
        obj.get("data")?.let { data = if (it.isJsonObject) PollData.fromJson(it.asJsonObject) else null }
        prim("voter_count")?.let { voterCount = it.asLong }
        obj.get("options")?.takeIf { it.isJsonArray }?.let { array ->
            options = array.asJsonArray.filter { it.isJsonObject }.mapNotNull { PollOption.newInstance(context, it.asJsonObject) }
        }
        // created_by is the only primitive that a present JSON null resets to null; the other
        // primitives keep their value in that case.
        if (obj.has("created_by")) createdBy = prim("created_by")?.asString
        prim("allow_user_suggestion")?.let { allowUserSuggestion = it.asBoolean }
        prim("allow_multiple_votes")?.let { allowMultipleVotes = it.asBoolean }
        prim("created_at")?.let { createdAt = it.asLong }
        prim("updated_at")?.let { updatedAt = it.asLong }
        prim("close_at")?.let { closeAt = it.asLong }
        prim("status")?.let { status = PollStatus.from(it.asString) }
        // Non-primitive entries in voted_option_ids are skipped; the array replaces the list as a
        // whole.
        obj.get("voted_option_ids")?.takeIf { it.isJsonArray }?.let { array ->
            votedPollOptionIds = array.asJsonArray.filter { it.isJsonPrimitive }.map { it.asLong }
        }
    }

    /**
     * A null data or createdBy is written as JSON null by Gson, which applyJson reads back as
     * null, so these fields survive the round trip.
     */
    internal fun toJson(): JsonObject = JsonObject().apply {
        addProperty("id", id)
        addProperty("message_id", messageId)
        addProperty("title", title)
        add("data", data?.toJson())
        addProperty("voter_count", voterCount)
        add("options", JsonArray().apply { options.forEach { option -> add(option.toJson()) } })
        addProperty("created_by", createdBy)
        addProperty("allow_user_suggestion", allowUserSuggestion)
        addProperty("allow_multiple_votes", allowMultipleVotes)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
        addProperty("close_at", closeAt)
        addProperty("status", status.value)
        add("voted_option_ids", JsonArray().apply { votedPollOptionIds.forEach { add(it) } })
    }

    /**
     * Prints every field, though equals compares only id and messageId.
     */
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
