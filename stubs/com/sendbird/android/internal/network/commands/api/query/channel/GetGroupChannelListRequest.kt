// Stand-in for the chat SDK's "my group channels" page request (not served): one page from a token with the
// list query's filters. The in-process store pages the user's channels by last activity; it applies the limit
// and the empty-channel filter and answers the rest unfiltered.
package com.sendbird.android.internal.network.commands.api.query.channel

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.InProcessRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetGroupChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    private val includeFrozen: Boolean,
    private val order: String,
    private val metaDataOrderKeyFilter: String?,
    private val filterMode: String,
    private val userIdsFilter: List<String>?,
    private val userIdsIncludeFilterQueryType: String,
    private val searchQuery: String?,
    private val searchFields: List<String>?,
    private val customTypeStartsWithFilter: String?,
    private val myMemberStateFilter: String,
    private val channelUrlsFilter: List<String>?,
    private val channelNameContainsFilter: String?,
    private val customTypesFilter: List<String>?,
    private val includeMetadata: Boolean,
    private val superChannelFilter: String,
    private val publicChannelFilter: String,
    private val unreadChannelFilter: String,
    private val hiddenChannelFilter: String,
    private val metaDataKey: String?,
    private val metaDataValues: List<String>?,
    private val metaDataValueStartsWith: String?,
    private val includeChatNotification: Boolean,
    private val createdBeforeSec: Long?,
    private val createdAfterSec: Long?,
    override val currentUser: User?,
    override val okHttpType: OkHttpType
) : GetRequest, InProcessRequest {
    /** Counted against the app's paid request quota. */
    var isPaidCall: Boolean = true

    override val url: String = String.format(API.USERS_USERID_MYGROUPCHANNELS.publicUrl(), currentUser?.userId.urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean get() = true

    override val params: Map<String, String>
        get() = buildMap {
            if (token.isNotEmpty()) put("token", token)
            put("limit", limit.toString())
            put("order", order)
            put("show_empty", includeEmpty.toString())
            put("show_frozen", includeFrozen.toString())
            put("show_metadata", includeMetadata.toString())
            put("member_state_filter", myMemberStateFilter)
            put("super_mode", superChannelFilter)
            put("public_mode", publicChannelFilter)
            put("unread_filter", unreadChannelFilter)
            put("hidden_mode", hiddenChannelFilter)
            put("include_chat_notification", includeChatNotification.toString())
            put("is_paid_call", isPaidCall.toString())
            metaDataOrderKeyFilter?.let { put("metadata_order_key", it) }
            searchQuery?.let { put("search_query", it) }
            customTypeStartsWithFilter?.let { put("custom_type_startswith", it) }
            channelNameContainsFilter?.let { put("name_contains", it) }
            metaDataKey?.let { put("metadata_key", it) }
            metaDataValueStartsWith?.let { put("metadata_value_startswith", it) }
            createdBeforeSec?.let { put("created_before", it.toString()) }
            createdAfterSec?.let { put("created_after", it.toString()) }
            if (userIdsFilter != null) put("user_ids_query_type", userIdsIncludeFilterQueryType)
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = buildMap {
            userIdsFilter?.let { put(filterMode, it) }
            searchFields?.let { put("search_fields", it) }
            channelUrlsFilter?.let { put("channel_urls", it) }
            customTypesFilter?.let { put("custom_types", it) }
            metaDataValues?.let { put("metadata_values", it) }
        }

    /**
     * Unlike the real request, whose params reach the server, this stub hands the store only the
     * token, limit and empty-channel flag; order, member state, search, metadata, custom types,
     * creation times and every other filter are ignored.
     */
    override fun answer(context: SendbirdContext): JsonObject {
        val me = context.currentUser?.userId ?: throw SendbirdConnectionRequiredException("No user is signed in.")
        // An empty token goes to the store as null, which starts from the first page.
        val (page, next) = ChatStore.myGroupChannels(me, token.ifEmpty { null }, limit, includeEmpty)
        return JsonObject().apply {
            add("channels", JsonArray().apply { page.forEach { add(it) } })
            addProperty("next", next)
            // The timestamp comes from the device clock at answer time.
            addProperty("ts", System.currentTimeMillis())
        }
    }
}
