/*
 * Builds a GET request for member change logs in the current user's group channels, resuming from
 * either a token or a timestamp.
 */
package com.sendbird.android.internal.network.commands.api.user

import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.user.User

internal class GetMemberChangeLogsRequest(
    private val tokenOrTimestamp: Either<String, Long>,
    override val currentUser: User?
) :
    GetRequest {
    /**
     * The encoded id of the current user fills the single placeholder in the endpoint path.
     */
    override val url = String.format(
        API.USERS_USERID_MYGROUPCHANNELS_CHANNELURL_MEMBERS_CHANGELOGS.publicUrl(),
        currentUser?.userId.urlEncodeUtf8()
    )
    override val isCurrentUserRequired: Boolean
        get() = true
    /**
     * Only one key is ever set: a Left adds token, and a Right adds change_ts as decimal text, so
     * 42 becomes "42".
     */
    internal val mutableParams: Map<String, String> = mutableMapOf<String, String>().apply {
        when (tokenOrTimestamp) {
            is Either.Left -> put("token", tokenOrTimestamp.value)
            is Either.Right -> put(
                "change_ts",
                tokenOrTimestamp.value.toString()
            )
        }
    }
    /**
     * Each read returns a new copy of the map.
     */
    override val params: Map<String, String>
        get() = mutableParams.toMap()
}
