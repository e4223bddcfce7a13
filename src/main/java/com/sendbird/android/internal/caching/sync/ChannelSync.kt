/*
 * Pages through a group channel list query on a background sync. Each page is cached as channels
 * and handed to a run-loop handler until the query has no next page, local caching is off, or the
 * base lifecycle check stops it. run drives the loop. nextBlocking builds the request from the
 * query's filters and moves the query's token and hasNext forward. resetQueryToken clears the
 * token on the query and in LocalCachePrefs when the server rejects it. The two JSON helpers read
 * typed values from the response and return null instead of throwing.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.lastSyncedToken
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.api.query.channel.GetGroupChannelListRequest
import com.sendbird.android.internal.pref.LocalCachePrefs
import com.sendbird.android.internal.utils.Response
import com.sendbird.android.internal.utils.addIfNonNull
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.math.BigDecimal
import java.math.BigInteger

internal class ChannelSync(
    context: SendbirdContext,
    channelManager: ChannelManager,
    internal val query: GroupChannelListQuery,
    private val syncTag: String,
) : BaseSync<ChannelSyncResult>(context, channelManager) {
    /**
     * Copied onto every request that nextBlocking builds.
     */
    internal var isPaidCall: Boolean = true

    override fun getTag(): String = ChannelSync::class.simpleName ?: ""

    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(runLoopHandler: RunLoopHandler<ChannelSyncResult>?) {
        Logger.dt(
            PredefinedTag.CHANNEL_SYNC,
            "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}"
        )

        // The lifecycle is RUNNING for the whole loop. The finally block below sets the end state
        // even when the loop exits by exception.
        changeLifecycle(SyncLifeCycle.RUNNING)
        try {
            while (shouldContinueLoading()) {
                val result = try {
                    nextBlocking()
                } catch (e: Exception) {
                    // The server rejected the current token; restart the query from the first page.
                    if (e is SendbirdException && e.code == 400111) {
                        resetQueryToken()
                        // With the token cleared and hasNext set back to true, the loop condition
                        // is checked again and the next request starts from the first page.
                        continue
                    }
                    // Any other failure is wrapped and rethrown, which ends the loop; the finally
                    // block still runs.
                    throw SendbirdException(e)
                }
                // token and hasNext are read after nextBlocking updated them, so the result
                // describes where the next page starts.
                runLoopHandler?.onNext(ChannelSyncResult(result, query.token, query.hasNext))
            }
        } finally {
            // No next page means every page was fetched, so the state is DONE. Stopping early,
            // through caching turned off, a lifecycle change or an error, leaves DISPOSED.
            if (!query.hasNext) {
                changeLifecycle(SyncLifeCycle.DONE)
            } else {
                changeLifecycle(SyncLifeCycle.DISPOSED)
            }
        }

        Logger.dt(PredefinedTag.CHANNEL_SYNC, "[${syncTag}] Finished running")
    }

    @Throws(SendbirdException::class)
    override fun shouldContinueLoading(): Boolean {
        Logger.devt(
            PredefinedTag.CHANNEL_SYNC,
            "lifeCycle: $lifeCycle, useCache: ${context.useLocalCache}, hasNext: ${query.hasNext}"
        )
        // Loading continues only while all three hold, so turning off the local cache stops the
        // loop before the next request.
        return super.shouldContinueLoading() && context.useLocalCache && query.hasNext
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }

    private fun nextBlocking(): List<GroupChannel> {
        Logger.dev(">> ChannelSync::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")

        val params = GetGroupChannelListRequest(
            query.token,
            query.limit,
            query.includeEmpty,
            query.includeFrozen,
            query.order.value,
            query.metaDataOrderKeyFilter,
            query.params.filterMode,
            query.params.filter,
            query.userIdsIncludeFilterQueryType,
            query.searchQuery,
            query.searchFields,
            query.customTypeStartsWithFilter,
            query.myMemberStateFilter,
            query.channelUrlsFilter,
            query.channelNameContainsFilter,
            query.customTypesFilter,
            query.includeMetadata,
            query.superChannelFilter,
            query.publicChannelFilter,
            query.unreadChannelFilter,
            query.hiddenChannelFilter,
            query.metaDataKey,
            query.metaDataValues,
            query.metaDataValueStartsWith,
            query.includeChatNotification,
            query.createdBeforeSec,
            query.createdAfterSec,
            context.currentUser,
            OkHttpType.BACK_SYNC,
        ).also { it.isPaidCall = isPaidCall }
        val response: Response<JsonObject> = requestOrThrow(params)
        return when (response) {
            is Response.Success -> {
                val json = response.value
                with(query) {
                    // A missing, null or unreadable "next" becomes an empty token and ends paging.
                    // For example, a last page without "next" sets token to "" and hasNext to
                    // false, so shouldContinueLoading returns false after this page. Nothing here
                    // sets hasNext back to true; only resetQueryToken does.
                    token = json.getAsOrNull<String>("next").orEmpty().also {
                        if (it.isEmpty()) {
                            hasNext = false
                        }
                    }
                }
                val ts = json.getAsOrNull<Long>("ts")
                // Elements that are not JSON objects are dropped. A missing "channels" array gives
                // an empty list, but the token has still advanced.
                val channelObjects = json.getAsOrNull<JsonArray>("channels")
                    ?.mapNotNull { element -> element.asOrNull<JsonObject>() }
                    ?: emptyList()
                // Every channel object carries the response timestamp.
                channelObjects.forEach {
                    it.addIfNonNull("ts", ts)
                }
                // Only GroupChannel results are kept; any other type returned is dropped.
                channelManager.channelCacheManager.createChannels(
                    ChannelType.GROUP,
                    channelObjects,
                    false,
                    true,
                ).mapNotNull { it as? GroupChannel }
            }

            is Response.Failure -> {
                // Rethrown so that run's catch can check for the token error or wrap it.
                throw response.e
            }
        }
    }

    private fun resetQueryToken() {
        query.token = ""
        // Also clears the saved token for this order, so stored progress cannot bring back the
        // rejected token.
        LocalCachePrefs.putString(query.order.lastSyncedToken(), "")
        query.hasNext = true
    }

    // Reads the value under the key as T; primitives are converted, objects and arrays are cast.
    private inline fun <reified T : Any> JsonObject.getAsOrNull(key: String): T? {
        // An absent key gives null. A JsonNull value falls to the else branch, which also gives
        // null.
        if (!has(key)) return null
        return try {
            when (this[key]) {
                is JsonPrimitive -> this[key].asOrNull<T>()
                is JsonObject -> this[key] as T
                is JsonArray -> this[key] as T
                else -> null
            }
        } catch (e: Exception) {
            Logger.d(e)
            null
        }
    }

    /**
     * Picks the Gson accessor that matches the reified type; unsupported types give null.
     * Conversion failures are caught and give null. For example, T=Long on the primitive "42"
     * gives 42, while on "abc" the exception is logged and null is returned.
     */
    private inline fun <reified T : Any> JsonElement.asOrNull(): T? {
        return try {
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
                JsonElement::class -> this as T
                else -> null
            }
        } catch (e: Exception) {
            // Failures on JsonNull are expected, so they are not logged.
            if (this !is JsonNull) {
                Logger.dev("Json parse expected : ${T::class.javaObjectType.simpleName}, actual: $this")
            }
            null
        }
    }
}
