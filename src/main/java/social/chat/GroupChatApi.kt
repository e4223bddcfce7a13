/*
 * Wraps a set of social-group backend endpoints in one singleton. Each fetch or search method
 * builds an ApiRequest2 with a fixed path, a string-valued body or query map and a response class.
 * It then passes the parsed result to the caller's onSuccess, or the SelnenorException to onFail,
 * through a small private forwarder. Alongside the requests it keeps process-wide state: the time
 * of the last heartbeat, tied to the user id it was recorded for, and a ChatAPPInfo that is only
 * read or cleared here.
 */
package social.chat

import analytics.ErrorReporter
import app.info.AppInfoManager
import app.user.UserManager
import com.selnenor.pulse.common.exception.SelnenorException
import com.selnenor.pulse.common.util.ApiRequest2
import com.selnenor.pulse.ui.social.c2c.bean.DMChannelInfo
import com.selnenor.pulse.ui.social.group.detail.bean.VisitorResponse
import com.selnenor.pulse.ui.social.group.search.bean.ShareSearchResultBean
import com.selnenor.pulse.ui.social.group.tab.bean.ChatAPPInfo
import com.selnenor.pulse.ui.social.group.tab.bean.ShareGroupResponse
import com.selnenor.pulse.ui.social.group.tab.bean.TabGroupListBean

object GroupChatApi {

    /**
     * Holds the user id that lastHeartbeatTime belongs to. Both sendHeartbeat and getHeartbeatTime
     * write it, so the pair stays matched to one user.
     */
    private var cachedVersion: Int = 0
    // The heartbeat time is reset when the current user changes
    fun getHeartbeatTime(): Long {
        // Example: a heartbeat is sent as user 7 at time T, and then user 9 logs in. The next call
        // sees 9 != 7, stores 9 and returns 0 instead of T. Before any heartbeat is recorded the
        // result is also 0.
        if (cachedVersion != UserManager.getUserId()) {
            cachedVersion = UserManager.getUserId()
            lastHeartbeatTime = 0
        }
        return lastHeartbeatTime
    }

    /**
     * Milliseconds from System.currentTimeMillis, or 0 when no heartbeat is recorded for the
     * current user.
     */
    private var lastHeartbeatTime: Long = 0
    private var chatAppInfo: ChatAPPInfo? = null


    fun getChatAppInfo(): ChatAPPInfo? {
        return chatAppInfo
    }

    fun clearChatAppInfo() {
        chatAppInfo = null
    }

    /**
     * Records the user id and the current time before the request is built, so getHeartbeatTime
     * reports this heartbeat while the post is in flight and whatever its outcome. A null groupID
     * sends an empty body; otherwise the id goes as a decimal string under groupId. No success or
     * error handler is attached, so the caller learns nothing about the result.
     */
    fun sendHeartbeat(groupID: Int?) {
        cachedVersion = UserManager.getUserId()
        lastHeartbeatTime = System.currentTimeMillis()
        ApiRequest2.post("pulse-social/group/im/on/chat/heartbeat")
            .body(
                groupID?.let { mapOf("groupId" to it.toString()) }
                    ?: mapOf<String, String>()
            )
            .responseType(String::class.java)
            .build()
            .execute()
    }

    fun fetchChannelInfo(
        channelUrl: String,
        onSuccess: (DMChannelInfo) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Logs an analytics event with the same channelUrl and device id that the request below
        // sends. The event is recorded before the request, so it is logged whether or not the
        // lookup succeeds.
        val reportMap = HashMap<String, Any>()
        reportMap.put("channelUrl", channelUrl)
        reportMap.put("deviceId", AppInfoManager.getInstance().getUdid())
        ErrorReporter.reportEvent("dm_device_channel_info",reportMap)

        // This is a GET, so both values travel as query parameters rather than in a body.
        ApiRequest2.get("pulse-social/v2/devices/channel-info")
            .responseType(DMChannelInfo::class.java)
            .params(
                mapOf(
                    "channelUrl" to channelUrl,
                    "deviceId" to AppInfoManager.getInstance().getUdid()
                )
            )
            .onSuccess { info -> notifyChannelInfo(onSuccess, info) }
            .onError { error -> notifyChannelError(onFail, error) }
            .build()
            .execute()
    }

    private fun notifyChannelInfo(onSuccess: (DMChannelInfo) -> Unit, info: DMChannelInfo) {
        onSuccess(info)
    }

    private fun notifyChannelError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
    }

    fun fetchGroupsByCategory(
        groupCategory: String,
        includeRecommended: Boolean,
        includeJoined: Boolean,
        onSuccess: (TabGroupListBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // The booleans are sent as strings. For example, includeRecommended = true and
        // includeJoined = false yield needRecommend "true" and needJoined "false".
        ApiRequest2.post("pulse-social/group/im/query/groups/by/category")
            .body(
                mapOf(
                    "groupCategory" to groupCategory,
                    "needRecommend" to includeRecommended.toString(),
                    "needJoined" to includeJoined.toString()
                )
            )
            .onSuccess { bean -> notifyGroupList(onSuccess, bean as TabGroupListBean) }
            .onError { error -> notifyGroupListError(onFail, error) }
            .responseType(TabGroupListBean::class.java)
            .build()
            .execute()
    }

    private fun notifyGroupList(onSuccess: (TabGroupListBean) -> Unit, response: TabGroupListBean) {
        onSuccess(response)
    }

    private fun notifyGroupListError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
    }

    // 获取消息
    fun fetchMessages(
        channelUrl: String,
        timestamp: Long = System.currentTimeMillis(),
        limit: Int = 30,
        isOldestToNewest: Boolean = false,
        onSuccess: (VisitorResponse) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // If only channelUrl and the callbacks are given, the body is messageTs = current time in
        // milliseconds, prevLimit "30" and reverse "false". Every value, including the numbers, is
        // sent as a string.
        ApiRequest2.post("pulse-social/public/data/group/im/messages")
            .body(
                mapOf(
                    "channelUrl" to channelUrl,
                    "messageTs" to timestamp.toString(),
                    "prevLimit" to limit.toString(),
                    "reverse" to isOldestToNewest.toString()
                )
            )
            .responseType(VisitorResponse::class.java)
            .onSuccess { response -> notifyMessages(onSuccess, response) }
            .onError { error -> notifyMessagesError(onFail, error) }
            .build()
            .execute()
    }

    private fun notifyMessages(onSuccess: (VisitorResponse) -> Unit, response: VisitorResponse) {
        onSuccess(response)
    }

    private fun notifyMessagesError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
    }

    // 搜索数据
    fun searchShareTargets(
        input:String,
        type: String,
        groupId:Long,
        onSuccess: (ShareSearchResultBean) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // groupId is sent as currentGroupId in decimal string form, while input and type pass
        // through unchanged.
        ApiRequest2.post("pulse-social/red-packet/share/social/search")
            .responseType(ShareSearchResultBean::class.java)
            .body(mapOf(
                "input" to input,
                "type" to type,
                "currentGroupId" to groupId.toString(),

            ))
            .onSuccess { bean ->
                // 处理成功结果
                notifySearchResult(onSuccess, bean)
            }
            .onError { error ->
                // 处理错误
                notifySearchError(onFail, error)
            }
            .build()
            .execute()
    }

    private fun notifySearchResult(onSuccess: (ShareSearchResultBean) -> Unit, bean: ShareSearchResultBean) {
        onSuccess(bean)
    }

    private fun notifySearchError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
    }

    // 获取分享群聊列表
    fun fetchShareList(
        groupId:String,
        onSuccess: (List<Any>) -> Unit,
        onFail: (SelnenorException) -> Unit
    ) {
        // Unlike the other fetches, the caller does not receive the parsed ShareGroupResponse. The
        // forwarder below unwraps only its socialContactList.
        ApiRequest2.post("pulse-social/red-packet/share/social/list")
            .body(mapOf(
                "currentGroupId" to groupId
            ))
            .responseType(ShareGroupResponse::class.java)
            .onSuccess { response ->
                notifyShareList(onSuccess, response)
            }
            .onError { error ->
                notifyShareListError(onFail, error)
            }
            .build()
            .execute()
    }

    /**
     * The list is passed on typed as List<Any>, so callers get no element type from here.
     */
    private fun notifyShareList(onSuccess: (List<Any>) -> Unit, response: ShareGroupResponse) {
        onSuccess(response.socialContactList)
    }

    private fun notifyShareListError(onFail: (SelnenorException) -> Unit, error: SelnenorException) {
        onFail(error)
    }
}
