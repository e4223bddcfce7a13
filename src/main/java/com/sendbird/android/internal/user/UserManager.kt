/*
 * Fetches member change logs for group channels, starting from a token or a timestamp, and turns
 * the JSON reply into a MembersChangeLogsResult. getMembersChangeLogs checks the input and sends
 * the request through the context's request queue. On success it passes the JSON to
 * handleMembersChangeLogsResult, which updates members on cached group channels and upserts those
 * channels before the handler is called. The two private extensions read JSON leniently and return
 * null instead of throwing.
 */
package com.sendbird.android.internal.user

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.handler.MembersChangeLogsHandler
import com.sendbird.android.internal.caching.ChannelDataSourceImpl
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.api.user.GetMemberChangeLogsRequest
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.Response
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sendbird.android.user.MembersChangeLogsResult
import com.sendbird.android.user.User
import java.math.BigDecimal
import java.math.BigInteger

@Suppress("UNCHECKED_CAST")
internal class UserManager(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager
) {

    /**
     * Retrieves a result of API request then create a [MembersChangeLogsResult] from it.
     * And [MembersChangeLogsResult] will be returned as callback.
     */
    fun getMembersChangeLogs(tokenOrTimestamp: Either<String, Long>, handler: MembersChangeLogsHandler?) {
        Logger.dev("getMemberChangelogs: $tokenOrTimestamp")

        // Only a negative timestamp is rejected here, before any request is sent; tokens are
        // passed on unchecked. With no handler the call returns silently.
        if (tokenOrTimestamp is Either.Right<Long> && tokenOrTimestamp.value < 0L) {
            handler ?: return
            val e = SendbirdInvalidArgumentsException("ts[${tokenOrTimestamp.value}] is not a valid value.")
            Logger.w(e.message)
            handler.onResult(null, e)
            return
        }

        val command = GetMemberChangeLogsRequest(tokenOrTimestamp, context.currentUser)
        // On success the JSON is parsed and the cache is updated even when handler is null,
        // because parsing runs before the null-safe call.
        context.requestQueue.send(command) { response ->
            when (response) {
                is Response.Success -> {
                    val changeLogs = handleMembersChangeLogsResult(response.value)
                    handler?.onResult(changeLogs, null)
                }

                is Response.Failure -> handler?.onResult(null, response.e)
            }
        }
    }

    private fun handleMembersChangeLogsResult(result: JsonObject): MembersChangeLogsResult {
        // The cast gives access to channelCache, which is used below to find cached channels by
        // URL.
        val dataSource = (channelManager.channelCacheManager.channelDataSource as ChannelDataSourceImpl)
        val nextRequestAfterMs = result.getOrNull<Long>("next_request_ms")
        // A missing has_more counts as false, and a missing next becomes an empty string.
        val hasMore = result.getOrNull<Boolean>("has_more") ?: false
        val next = result.getOrNull<String>("next").orEmpty()
        // Array elements that are not JSON objects are dropped.
        val changes = (result.getOrNull<JsonArray>("changed_channel_members") ?: JsonArray())
            .mapNotNull { jsonElement -> jsonElement.safeCast<JsonObject>() }

        val memberChangeLogs = mutableListOf<User>()
        // Entries without changed_members or channel_url are skipped. Members are added to
        // memberChangeLogs before the URL check, so they stay in the result even when the URL is
        // missing or the channel is not cached. For example, a cached group channel with 3 changed
        // members and an uncached one with 2 give 5 users but upsert only 1 channel.
        val updatedChannels = changes.mapNotNull { jsonObject ->
            val members = jsonObject.getOrNull<JsonArray>("changed_members")
                ?.mapNotNull { it.safeCast<JsonObject>() }
                ?.map { User(context, it) }
                ?.also { memberChangeLogs.addAll(it) }
                ?: return@mapNotNull null
            val channelUrl = jsonObject.getOrNull<String>("channel_url") ?: return@mapNotNull null
            (dataSource.channelCache[channelUrl] as? GroupChannel)
                ?.apply { updateMembers(members) }
        }

        channelManager.channelCacheManager.upsertChannels(updatedChannels)
        // toList hands the result a read-only snapshot of the collected users.
        return MembersChangeLogsResult(memberChangeLogs.toList(), hasMore, next, nextRequestAfterMs)
    }

    /**
     * Reads [key] as [T]; primitives are converted, objects and arrays are cast.
     * Returns null when the key is missing or the value doesn't fit.
     */
    private inline fun <reified T> JsonObject.getOrNull(key: String): T? {
        if (!has(key)) return null
        return try {
            // Primitives go through safeCast for conversion. Objects and arrays use a reified cast
            // that throws on a type mismatch, which the catch turns into null. JsonNull falls to
            // else and gives null.
            when (get(key)) {
                is JsonPrimitive -> get(key).safeCast<T>()
                is JsonObject -> get(key) as T
                is JsonArray -> get(key) as T
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    /**
     * Converts this element to [T], or returns null if it can't be converted.
     */
    private inline fun <reified T> JsonElement.safeCast(): T? {
        return try {
            // Dispatch is on T's class because Gson's accessors are type-specific and throw on
            // unfit values. For example, "12" read as Long gives 12, "abc" read as Long throws and
            // gives null, and "yes" read as Boolean gives false.
            when (T::class) {
                Byte::class -> asByte as T
                Short::class -> asShort as T
                Int::class -> asInt as T
                Long::class -> asLong as T
                Float::class -> asFloat as T
                Double::class -> asDouble as T
                BigDecimal::class -> asBigDecimal as T
                BigInteger::class -> asBigInteger as T
                Char::class -> asCharacter as T
                String::class -> asString as T
                Boolean::class -> asBoolean as T
                JsonObject::class -> asJsonObject as T
                JsonPrimitive::class -> asJsonPrimitive as T
                JsonArray::class -> asJsonArray as T
                JsonNull::class -> asJsonNull as T
                // A request for JsonElement returns the element unchanged.
                JsonElement::class -> this as T
                else -> null
            }
        } catch (e: Exception) {
            // JsonNull is not logged, so a null field gives null without a log line.
            if (this !is JsonNull) {
                Logger.dev("Json parse expected : ${T::class.java.simpleName}, actual: $this")
            }
            null
        }
    }
}
