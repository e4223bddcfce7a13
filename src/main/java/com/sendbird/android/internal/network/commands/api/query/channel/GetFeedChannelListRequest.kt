/*
 * Builds the GET request that lists the current user's feed channels under that user's
 * group-channel path, one page per token. It always asks for read receipts, delivery receipts and
 * members, and orders results by the LATEST_LAST_MESSAGE value.
 */
package com.sendbird.android.internal.network.commands.api.query.channel

import com.sendbird.android.channel.query.GroupChannelListQueryOrder
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetFeedChannelListRequest(
    private val token: String,
    private val limit: Int,
    private val includeEmpty: Boolean,
    override val currentUser: User?,
) : GetRequest {
    /**
     * The user id is URL-encoded before it goes into the path, and the URL is computed once at
     * construction.
     */
    override val url: String = API.USERS_USERID_MYGROUPCHANNELS.publicUrl().format(currentUser?.userId.urlEncodeUtf8())

    override val okHttpType: OkHttpType = OkHttpType.DEFAULT

    /**
     * This is a getter, so each access builds a new LinkedHashMap, which keeps the keys in the
     * order they are put.
     */
    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            put("token", token)
            put("limit", limit.toString())
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")
            put("show_member", "true")
            // The is_feed_channel flag sets this listing apart from other requests on the same
            // group-channel path.
            put("is_feed_channel", "true")
            put("show_empty", includeEmpty.toString())
            put("order", GroupChannelListQueryOrder.LATEST_LAST_MESSAGE.value)
        }

    /**
     * This is always empty because the request has no list-valued parameters.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = LinkedHashMap()
}
