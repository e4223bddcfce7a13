// Stand-in for the chat SDK's message enums and small message-side models (not served).
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.internal.utils.getStringOrNull

enum class SendingStatus(val value: String) {
    NONE("none"), PENDING("pending"), FAILED("failed"), SUCCEEDED("succeeded"), CANCELED("canceled"), SCHEDULED("scheduled");

    /** Only a message the server has stored comes back as SUCCEEDED. */
    val isFromServer: Boolean get() = this == SUCCEEDED

    companion object {
        @JvmStatic fun from(value: String?): SendingStatus = values().firstOrNull { it.value == value } ?: NONE
    }
}

enum class ReplyType(val value: String) { NONE("none"), ALL("all"), ONLY_REPLY_TO_CHANNEL("only_reply_to_channel") }

/** One emoji key with the users who reacted with it, kept in the order they reacted. */
class Reaction internal constructor(val key: String, userIds: List<String>, var updatedAt: Long) {
    private val _userIds = userIds.toMutableList()
    val userIds: List<String> get() = _userIds.toList()

    internal fun apply(event: ReactionEvent): Boolean {
        if (event.updatedAt < updatedAt) return false
        updatedAt = event.updatedAt
        if (event.operation == ReactionEvent.Operation.ADD) { if (event.userId !in _userIds) _userIds.add(event.userId) }
        else _userIds.remove(event.userId)
        return true
    }

    internal fun toJson() = JsonObject().apply {
        addProperty("key", key)
        add("user_ids", com.google.gson.JsonArray().also { a -> _userIds.forEach { a.add(it) } })
        addProperty("updated_at", updatedAt)
    }

    companion object {
        internal fun from(obj: JsonObject) = Reaction(
            obj.getStringOrNull("key").orEmpty(),
            obj.getAsJsonArray("user_ids")?.map { it.asString } ?: emptyList(),
            obj.get("updated_at")?.asLong ?: 0L
        )
    }
}

class ReactionEvent internal constructor(obj: JsonObject) {
    enum class Operation { ADD, DELETE }

    val messageId: Long = obj.get("msg_id")?.asLong ?: 0L
    val key: String = obj.getStringOrNull("reaction").orEmpty()
    val userId: String = obj.getStringOrNull("user_id").orEmpty()
    val operation: Operation = if (obj.getStringOrNull("operation") == "DELETE") Operation.DELETE else Operation.ADD
    val updatedAt: Long = obj.get("updated_at")?.asLong ?: 0L
}

/** Replies to a message: how many and when the last one came. */
data class ThreadInfo(val replyCount: Int, val lastRepliedAt: Long)

class ThreadInfoUpdateEvent internal constructor(val parentMessageId: Long, val replyCount: Int)

/** A named list of values kept on a message (sorted metaarrays). */
class MessageMetaArray(val key: String, value: List<String> = emptyList()) {
    val value: MutableList<String> = value.toMutableList()

    internal fun toJson() = JsonObject().apply {
        addProperty("key", key)
        add("value", com.google.gson.JsonArray().also { a -> value.forEach { a.add(it) } })
    }
}

class OGMetaData internal constructor(obj: JsonObject) {
    val title: String? = obj.getStringOrNull("og:title")
    val url: String? = obj.getStringOrNull("og:url")
    val description: String? = obj.getStringOrNull("og:description")
    val ogImage: OGImage? = obj.getAsJsonObject("og:image")?.let { OGImage(it) }
}

class OGImage internal constructor(obj: JsonObject) {
    val url: String? = obj.getStringOrNull("url")
    val secureUrl: String? = obj.getStringOrNull("secure_url")
    val width: Int = obj.get("width")?.asInt ?: 0
    val height: Int = obj.get("height")?.asInt ?: 0
}
