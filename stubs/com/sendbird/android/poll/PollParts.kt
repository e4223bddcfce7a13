// Stand-in for the chat SDK's poll parts (not served): the poll's data, options, status and update
// event, read from and written to the poll JSON the SDK uses, and the byte form of a poll.
package com.sendbird.android.poll

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.SendbirdChat
import com.sendbird.android.internal.main.SendbirdContext

class PollData(val text: String) {
    fun toJson(): JsonObject = JsonObject().apply { addProperty("text", text) }

    override fun toString(): String = "PollData(text='$text')"

    companion object {
        fun fromJson(obj: JsonObject): PollData = PollData(obj.get("text")?.takeIf { it.isJsonPrimitive }?.asString ?: "")
    }
}

enum class PollStatus(val value: String) {
    OPEN("open"), CLOSED("closed"), REMOVED("removed");

    companion object {
        fun from(value: String?): PollStatus = values().firstOrNull { it.value.equals(value, true) } ?: OPEN
    }
}

class PollOption internal constructor(
    val pollId: Long,
    val id: Long,
    var text: String,
    var voteCount: Long,
    val createdBy: String?,
    val createdAt: Long,
    var updatedAt: Long,
) {
    /** A vote event lists the new counts per option id; only this option's count and time change. */
    fun applyPollVoteEvent(event: PollVoteEvent) {
        if (event.pollId != pollId) return
        val counts = event.rawJson.get("updated_vote_counts")?.takeIf { it.isJsonArray }?.asJsonArray ?: return
        counts.filter { it.isJsonObject }.map { it.asJsonObject }
            .firstOrNull { it.get("option_id")?.asLong == id }
            ?.let { count ->
                voteCount = count.get("vote_count")?.asLong ?: voteCount
                if (event.ts > updatedAt) updatedAt = event.ts
            }
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("poll_id", pollId)
        addProperty("id", id)
        addProperty("text", text)
        addProperty("vote_count", voteCount)
        addProperty("created_by", createdBy)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
    }

    override fun toString(): String = "PollOption(id=$id, text='$text', voteCount=$voteCount, updatedAt=$updatedAt)"

    companion object {
        /** Null when the JSON has no option id. */
        fun newInstance(context: SendbirdContext, obj: JsonObject): PollOption? {
            val id = obj.get("id")?.takeIf { it.isJsonPrimitive }?.asLong ?: return null
            fun long(key: String) = obj.get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
            return PollOption(
                long("poll_id"), id, obj.get("text")?.takeIf { it.isJsonPrimitive }?.asString ?: "",
                long("vote_count"), obj.get("created_by")?.takeIf { it.isJsonPrimitive }?.asString,
                long("created_at"), long("updated_at"),
            )
        }
    }
}

class PollUpdateEvent(val rawJson: JsonObject) {
    val pollId: Long = rawJson.get("id")?.takeIf { it.isJsonPrimitive }?.asLong
        ?: rawJson.get("poll_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: -1L
    /** The message that carries the poll. */
    val messageId: Long = rawJson.get("message_id")?.takeIf { it.isJsonPrimitive }?.asLong ?: -1L
}

/** The byte form of a poll is its JSON in UTF-8, read back against the current SDK context. */
internal object PollSerializer {
    fun serialize(poll: Poll): ByteArray = poll.toJson().toString().toByteArray(Charsets.UTF_8)

    /** [strict] off also accepts bytes whose JSON carries no poll id (the id then reads 0). */
    fun deserialize(data: ByteArray?, strict: Boolean = true): Poll? {
        if (data == null) return null
        return try {
            val obj = JsonParser.parseString(String(data, Charsets.UTF_8)).asJsonObject
            if (strict && !obj.has("id")) return null
            Poll.newInstance(SendbirdChat.sendbirdChatMain.context, obj)
        } catch (e: Exception) {
            null
        }
    }
}

internal val serializer = PollSerializer
