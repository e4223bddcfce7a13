// Stand-in for the chat SDK's file-message parts (not served): thumbnails, files to upload, uploaded-file
// URLs, the original of a reviewed message, and JSON reads used by the message builders.
package com.sendbird.android.message

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.utils.getStringOrNull

/** A generated thumbnail of an uploaded image; the URL carries the session key when the file needs it. */
class Thumbnail internal constructor(private val context: SendbirdContext, obj: JsonObject, private val requireAuth: Boolean) {
    val maxWidth: Int = obj.get("width")?.asInt ?: 0
    val maxHeight: Int = obj.get("height")?.asInt ?: 0
    val plainUrl: String = obj.getStringOrNull("url").orEmpty()
    val url: String get() = if (requireAuth) "$plainUrl?auth=${context.eKey}" else plainUrl

    internal fun toJson() = JsonObject().apply {
        addProperty("width", maxWidth)
        addProperty("height", maxHeight)
        addProperty("url", plainUrl)
    }

    override fun equals(other: Any?) = other is Thumbnail && other.plainUrl == plainUrl && other.maxWidth == maxWidth && other.maxHeight == maxHeight
    override fun hashCode() = plainUrl.hashCode() * 31 + maxWidth * 17 + maxHeight
}

data class ThumbnailSize(val maxWidth: Int, val maxHeight: Int)

/** A file to send: either at a URL already, or uploaded first. */
data class UploadableFileInfo(
    val fileUrl: String?,
    val fileName: String?,
    val fileType: String?,
    val fileSize: Int?,
    val thumbnailSizes: List<ThumbnailSize> = emptyList()
)

class OriginalMessageInfo internal constructor(obj: JsonObject) {
    val messageId: Long = obj.get("message_id")?.asLong ?: 0L
    val channelUrl: String = obj.getStringOrNull("channel_url").orEmpty()

    internal fun toJson() = JsonObject().apply {
        addProperty("message_id", messageId)
        addProperty("channel_url", channelUrl)
    }
}

/** The field under [key] as [T] (String, Boolean, Int, Long, JsonObject or JsonArray); null when absent or of another type. */
internal inline fun <reified T> JsonObject.getAs(key: String): T? {
    val e = get(key) ?: return null
    return runCatching {
        when (T::class) {
            String::class -> e.asString as T
            Boolean::class -> e.asBoolean as T
            Int::class -> e.asInt as T
            Long::class -> e.asLong as T
            JsonObject::class -> e.asJsonObject as T
            JsonArray::class -> e.asJsonArray as T
            else -> null
        }
    }.getOrNull()
}

internal inline fun <reified T> JsonObject.getAs(key: String, default: T): T = getAs<T>(key) ?: default
