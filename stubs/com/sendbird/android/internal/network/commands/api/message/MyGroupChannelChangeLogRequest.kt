// Stand-in for the chat SDK's group channel change-log request (not served): from a token or a time, with
// the change-log filter. The in-process store keeps no change logs, so the request queue refuses it.
package com.sendbird.android.internal.network.commands.api.message

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.Either
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.sendbird.android.params.GroupChannelChangeLogsParams
import com.sendbird.android.user.User

internal class MyGroupChannelChangeLogRequest(
    private val tokenOrTs: Either<String, Long>,
    private val changeLogsParams: GroupChannelChangeLogsParams,
    override val currentUser: User?,
    override val okHttpType: OkHttpType
) : GetRequest {
    /** Counted against the app's paid request quota. */
    var isPaidCall: Boolean = true

    override val url: String = String.format(API.USERS_USERID_MYGROUPCHANNELS_CHANGELOGS.publicUrl(), currentUser?.userId.urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean get() = true

    override val params: Map<String, String>
        get() = buildMap {
            when (tokenOrTs) {
                is Either.Left -> put("token", tokenOrTs.value)
                is Either.Right -> put("change_ts", tokenOrTs.value.toString())
            }
            put("show_empty", changeLogsParams.includeEmpty.toString())
            put("show_frozen", changeLogsParams.includeFrozen.toString())
            put("include_chat_notification", changeLogsParams.includeChatNotification.toString())
            put("is_paid_call", isPaidCall.toString())
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = changeLogsParams.customTypes?.let { mapOf("custom_types" to it) } ?: emptyMap()
}
