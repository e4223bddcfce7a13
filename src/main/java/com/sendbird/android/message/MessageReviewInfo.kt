/*
 * Parses a moderation review record from a JsonObject once, at construction, into a status and an
 * optional original-message info, and can serialize them back. Both properties are read with the
 * same guarded pattern. A missing key, a JSON null, a value of the wrong type or any thrown
 * exception yields null, and type failures are logged at debug level. toJson writes the parsed
 * values back under the same keys.
 */
package com.sendbird.android.message

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Holds the moderation messages review status.
 *
 * @property status A status indicates whether a message is approved or in review.
 * @property originalMessageInfo A nullable information of the original message.
 */
public class MessageReviewInfo internal constructor(jsonObject: JsonObject) {
    /**
     * An unrecognized status string makes from return null, and any null here falls back to
     * IN_REVIEW. So a status of "rejected" and a missing key both become IN_REVIEW, while
     * "APPROVED" matches APPROVED because the comparison ignores case.
     */
    public val status: MessageReviewStatus = (if (jsonObject.has("status")) {
        try {
            when (jsonObject.get("status")) {
                is JsonPrimitive -> {
                    val value: JsonElement = jsonObject.get("status")
                    try {
                        value.asString
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.dev("Json parse expected : ${String::class.java.simpleName}, actual: $value")
                        }
                        null
                    }
                }
                // Non-primitive values can't be read as a string; the failing cast is logged below.
                is JsonObject, is JsonArray -> jsonObject.get("status") as String
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    })?.let {
        MessageReviewStatus.from(it)
    } ?: MessageReviewStatus.IN_REVIEW

    /**
     * Unlike status, this property stays null when the key is absent or unreadable. A string value
     * fails asJsonObject, is logged and is dropped, and an array fails the cast and is caught by
     * the outer handler.
     */
    public val originalMessageInfo: OriginalMessageInfo? = (if (jsonObject.has("original_message_info")) {
        try {
            when (jsonObject.get("original_message_info")) {
                is JsonPrimitive -> {
                    val value: JsonElement = jsonObject.get("original_message_info")
                    try {
                        value.asJsonObject
                    } catch (e: Exception) {
                        if (value !is JsonNull) {
                            Logger.dev("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $value")
                        }
                        null
                    }
                }
                is JsonObject, is JsonArray -> jsonObject.get("original_message_info") as JsonObject
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    } else {
        null
    })?.let {
        OriginalMessageInfo(it.asJsonObject)
    }

    internal fun toJson(): JsonObject = JsonObject().apply {
        // The status is written as its wire value, such as "in_review", so passing toJson output
        // back to the constructor keeps the same status.
        addIfNonNull("status", status.value)
        addIfNonNull("original_message_info", originalMessageInfo?.toJson())
    }

    override fun toString(): String {
        return "MessageReviewInfo(status=$status, originalMessageInfo=$originalMessageInfo)"
    }
}
