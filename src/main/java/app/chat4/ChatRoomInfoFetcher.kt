/*
 * Requests a chat room's details by its channel URL through ApiRequest, then passes the parsed
 * ChatRoomInfo to onSuccess or the error to onFail.
 */
package app.chat4

import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest
import com.selnenor.pulse.ui.social.bean.ChatRoomInfo

object ChatRoomInfoFetcher {

    /**
     * Failures are dropped unless the caller supplies onFail, because its default body is empty.
     */
    fun fetchChatRoomInfo(
        channelUrl: String,
        onSuccess: (ChatRoomInfo) -> Unit,
        onFail: (SelnenorException) -> Unit = { /* ignore */ }
    ) {
        ApiRequest.post("pulse-social/group/im/chat/room/info/by/url")
            .params(mapOf("channelUrl" to channelUrl))
            .responseType(ChatRoomInfo::class.java)
            .onSuccess { onSuccess(it) }
            .onError { onFail(it) }
            .build()
            .execute()
    }
}
