/*
 * Holds the options for a paged feed channel list query and converts them to and from a JSON
 * object. toJson writes the two fields under the keys limit and include_empty, and fromJson reads
 * those same keys back. fromJson falls back to 20 and false when a key is missing, when its value
 * yields null, or when reading it throws. copy builds a new instance in which any field can be
 * replaced.
 */
package com.sendbird.android.params

import com.sendbird.android.internal.log.Logger
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class FeedChannelListQueryParams @JvmOverloads constructor(
    /**
     * Determines whether to filter empty feed channels.
     *
     * Default: false.
     */
    var includeEmpty: Boolean = false,

    /**
     * The Number of feed channels to be fetched per page.
     *
     * Default: 20.
     */
    var limit: Int = 20
) {
    fun copy(
        includeEmpty: Boolean = this.includeEmpty,
        limit: Int = this.limit,
    ): FeedChannelListQueryParams {
        return FeedChannelListQueryParams(includeEmpty, limit)
    }

    @JvmSynthetic
    internal fun toJson(): JsonElement {
        return JsonObject().apply {
            // These snake_case keys must match the ones fromJson reads, or a round trip loses the
            // values.
            addProperty("limit", limit)
            addProperty("include_empty", includeEmpty)
        }
    }

    companion object {
        @JvmSynthetic
        internal fun fromJson(obj: JsonObject): FeedChannelListQueryParams {
            return FeedChannelListQueryParams(
                limit = when {
                    // Any exception here is logged and becomes null, so the trailing ?: 20
                    // applies. A JSON null value is neither a primitive, an object nor an array,
                    // so it also ends as 20.
                    obj.has("limit") -> try {
                        when (val element = obj["limit"]) {
                            is JsonPrimitive -> obj["limit"].convertTo<Int>() ?: 20
                            is JsonObject, is JsonArray -> obj["limit"] as Int
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }

                    else -> null
                } ?: 20,
                includeEmpty = when {
                    // This follows the same rules as limit: a missing key, a null result or a
                    // thrown exception all end as false.
                    obj.has("include_empty") -> try {
                        when (val element = obj["include_empty"]) {
                            is JsonPrimitive -> obj["include_empty"].convertTo<Boolean>()
                            is JsonObject, is JsonArray -> obj["include_empty"] as Boolean
                            else -> null
                        }
                    } catch (e: Exception) {
                        Logger.d(e)
                        null
                    }

                    else -> null
                } ?: false
            )
        }
    }
}
