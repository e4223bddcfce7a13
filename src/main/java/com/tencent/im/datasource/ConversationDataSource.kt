/*
 * Keeps an in-memory list and id-keyed map of IM conversations in step with the SDK conversation
 * manager, and broadcasts each change over LiveEventBus. init registers the listener, posts the
 * total unread count and starts a full reload through refreshConversationList, which replaces the
 * whole cache. Listener callbacks patch the cache instead, removing changed entries and
 * re-inserting them at the front. Change events carry a Result wrapping this data source itself,
 * so subscribers read conversationList and conversationMap when notified; a failed reload posts
 * Result.failure. onUserLogout clears both collections and detaches the listener.
 */
package com.tencent.im.datasource

import com.jeremyliao.liveeventbus.LiveEventBus
import com.calnotro.common.common.PulseException
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils

class ConversationDataSource {
    /**
     * Most recently changed conversations sit at the front; the public getter hands out this same
     * mutable list, typed read-only.
     */
    private val _conversationList = ArrayList<ConversationInfo>()
    val conversationList: List<ConversationInfo>
        get() = _conversationList

    /**
     * Keyed by conversationId and updated together with the list, so both always hold the same
     * conversations.
     */
    private val _conversationMap = mutableMapOf<String, ConversationInfo>()
    val conversationMap: Map<String, ConversationInfo>
        get() = _conversationMap

    /**
     * Set before a fetch and reset in both callbacks, so at most one reload is in flight.
     */
    private var _isRequesting = false
    val isRequesting: Boolean
        get() = _isRequesting


    /**
     * New and changed conversations share one path, so both end up at the head of the list.
     */
    private val conversationListener = object : V2TIMConversationListener() {
        override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>) {
            handleConversationListChanged(conversationList)
        }

        override fun onConversationDeleted(conversationIDList: MutableList<String>) {
            handleConversationListDeleted(conversationIDList)
        }

        override fun onNewConversation(conversationList: MutableList<V2TIMConversation>) {
            handleConversationListChanged(conversationList)
        }

        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            postUnreadMessageCount(totalUnreadCount)
        }

        override fun onSyncServerFinish() {}
    }

    /**
     * Removing first keeps a changed conversation from appearing twice, e.g. [A,B,C] with B
     * changed becomes [A,C] and then [B,A,C]. Subscribers get two change events per call, one from
     * the delete step and one at the end.
     */
    private fun handleConversationListChanged(list: MutableList<V2TIMConversation>) {
        handleConversationListDeleted(list.map { it.conversationID })
        val infos = ConversationUtils.convertV2TIMConversationList(list)
        infos.forEach { conversation ->
            _conversationMap[conversation.conversationId] = conversation
            conversation.lastMessage?.let {
                // The last message is parsed up front so list items can render it without parsing
                // again.
                conversation.lastTUIMessageBean = ChatMessageParser.parseMessage(it)
            }
        }
        // Inserted at index 0 in the order the SDK delivered them.
        _conversationList.addAll(0, infos)
        notifyDataChanged(Result.success(this@ConversationDataSource))
    }

    /**
     * Unknown ids are skipped silently, yet an event is still posted, even for an empty list;
     * removeIf scans the whole list once per id.
     */
    private fun handleConversationListDeleted(list: List<String>) {
        list.forEach {
            _conversationMap.remove(it)
            _conversationList.removeIf { conversation -> conversation.conversationId == it }
        }
        notifyDataChanged(Result.success(this@ConversationDataSource))
    }

    /**
     * Full replacement used after a reload: both collections are emptied before the new page is
     * added, keeping the SDK's order.
     */
    private fun handleConversationListNew(list: MutableList<V2TIMConversation>) {
        _conversationList.clear()
        _conversationMap.clear()
        val conversationList: List<ConversationInfo> = ConversationUtils.convertV2TIMConversationList(list)
        conversationList.forEach {
            _conversationMap[it.conversationId] = it
            it.lastMessage?.let { message ->
                it.lastTUIMessageBean = ChatMessageParser.parseMessage(message)
            }
        }
        _conversationList.addAll(conversationList)
        notifyDataChanged(Result.success(this@ConversationDataSource))
    }

    /**
     * Posts the live data source rather than a snapshot, so later mutations are visible to anyone
     * holding it.
     */
    private fun notifyDataChanged(result: Result<ConversationDataSource>) {
        LiveEventBus.get("event_path_conversation_change", Result::class.java).post(result)
    }

    private fun postUnreadMessageCount(unreadCount: Long) {
        // The boxed Long class is used as the event type, since the bus works with object types.
        LiveEventBus.get("event_path_unread_message_changed", Long::class.javaObjectType).post(unreadCount)
    }

    fun init() {
        // Removing before adding leaves a single registration when init is called more than once.
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
        //获取未读消息
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(totalCount: Long) {
                //通知
                postUnreadMessageCount(totalCount)
            }

            // Errors are ignored, so no unread count is posted in that case.
            override fun onError(code: Int, desc: String?) {}
        })
        //获取会话列表
        refreshConversationList()
    }

    /**
     * Answers only from conversations already cached, so it returns false until a reload has
     * succeeded.
     */
    fun isJoined(groupId: String): Boolean {
        val conversationInfo: ConversationInfo? = _conversationMap[groupId]
        return conversationInfo !== null
    }

    /**
     * Leaves _isRequesting as it is and posts no change event.
     */
    fun onUserLogout() {
        _conversationList.clear()
        _conversationMap.clear()
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
    }

    /**
     * 重新刷新会话列表
     */
    fun refreshConversationList() {
        // A call made while a fetch is running is dropped, not queued.
        if (_isRequesting) return
        _isRequesting = true
        // Uses the default start 0 and count 200 and ignores nextSeq and isFinish, so only that
        // first page is loaded.
        getConversationList(
            onSuccess = { _, _, convList ->
                _isRequesting = false
                handleConversationListNew(convList)
            },
            onFail = { code, desc ->
                _isRequesting = false
                notifyDataChanged(Result.failure(PulseException(code, desc ?: "")))
            }
        )
    }

    /**
     * 重新获取会话列表
     */
    private fun getConversationList(
        start: Long = 0,
        count: Int = 200,
        onSuccess: (nextSeq: Long, isFinish: Boolean, convList: MutableList<V2TIMConversation>) -> Unit,
        onFail: (code: Int, message: String?) -> Unit
    ) {
        // Turns the SDK's callback object into the two lambdas, passing through the paging fields
        // unchanged.
        V2TIMManager.getConversationManager()
            .getConversationList(start, count, object : V2TIMValueCallback<V2TIMConversationResult> {
                override fun onSuccess(result: V2TIMConversationResult) {
                    onSuccess.invoke(
                        result.nextSeq,
                        result.isFinished,
                        result.conversationList
                    )
                }

                override fun onError(code: Int, desc: String?) {
                    onFail.invoke(code, desc)
                }
            })
    }
}
