// Stand-in for the chat SDK's group channel (not served): members, last message, unread count, read receipts
// and push option as the in-process chat store reports them for the signed-in user.
package com.sendbird.android.channel

import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageChunk
import com.sendbird.android.internal.store.ChatStore
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.runOnMain
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageFactory
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.user.query.MemberListQuery
import com.sendbird.android.user.query.OperatorListQuery
import com.sendbird.android.user.Member
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User

class GroupChannel internal constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) :
    BaseChannel(context, channelManager, obj) {

    enum class PushTriggerOption(val value: String) {
        ALL("all"), OFF("off"), MENTION_ONLY("mention_only"), DEFAULT("default");

        companion object {
            fun from(value: String?) = values().firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    override val channelType: ChannelType get() = ChannelType.GROUP
    var members: List<Member> = emptyList(); private set
    var memberCount: Int = 0; private set
    var lastMessage: BaseMessage? = null; private set
    var unreadMessageCount: Int = 0; private set
    var isPublic: Boolean = false; private set
    /**
     * update never reads this flag from the channel JSON, so it stays false in this stub, unlike
     * the SDK, where isSuper reports whether the channel is a Supergroup channel.
     */
    var isSuper: Boolean = false; private set
    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT; private set
    var myMemberState: MemberState = MemberState.NONE; private set
    private var readReceipt: Map<String, Long> = emptyMap()
    var pinnedMessageIds: List<Long> = emptyList(); private set

    /** Range of this channel's messages the client holds; kept by the message collection. */
    var messageChunk: MessageChunk = MessageChunk.empty()

    /** Messages created at or before this time are hidden from this user (history cleared); 0 hides none. */
    var messageOffsetTimestamp: Long = 0L; internal set

    fun resetMessageChunk(chunk: MessageChunk) { messageChunk = chunk }

    fun updateMessageChunk(chunk: MessageChunk): Boolean = messageChunk.merge(chunk.oldestTs, chunk.latestTs)

    internal fun getMember(userId: String?): Member? = userId?.let { id -> members.firstOrNull { it.userId == id } }

    /** Takes [message] as the last message when it is newer than the one held; returns whether it did. */
    internal fun setLastMessageByCreatedAt(message: BaseMessage): Boolean {
        val current = lastMessage
        if (current != null && current.createdAt > message.createdAt) return false
        lastMessage = message
        return true
    }

    /** Takes in changed members: each replaces the member with its id, or joins the list. */
    internal fun updateMembers(users: List<User>) {
        val changed = users.associateBy { it.userId }
        members = members.filterNot { it.userId in changed } + users.map { it as? Member ?: Member(context, it.toJson()) }
        memberCount = members.size
    }

    override fun update(obj: JsonObject) {
        super.update(obj)
        if (obj.has("members")) members = obj.getAsJsonArray("members").map { Member(context, it.asJsonObject) }
        memberCount = obj.get("member_count")?.asInt ?: members.size
        lastMessage = obj.getAsJsonObject("last_message")?.let { MessageFactory.createMessage(context, channelManager, it.getStringOrNull("type").orEmpty(), it) }
        unreadMessageCount = obj.get("unread_message_count")?.asInt ?: 0
        isPublic = obj.get("is_public")?.asBoolean ?: false
        myPushTriggerOption = PushTriggerOption.from(obj.getStringOrNull("push_trigger_option"))
        myMemberState = if (obj.get("is_member")?.asBoolean == true) MemberState.JOINED else MemberState.NONE
        pinnedMessageIds = obj.getAsJsonArray("pinned_message_ids")?.map { it.asLong } ?: emptyList()
        messageOffsetTimestamp = obj.get("ts_message_offset")?.takeIf { it.isJsonPrimitive }?.asLong ?: 0L
        readReceipt = obj.getAsJsonObject("read_receipt")?.entrySet()?.associate { it.key to it.value.asLong } ?: emptyMap()
    }

    // The base initialiser runs before this class's fields take their defaults, so the update is repeated here.
    init { update(obj) }

    /** Members other than the sender who have not read [message] yet. */
    fun getUnreadMemberCount(message: BaseMessage): Int =
        members.count { it.userId != message.sender?.userId && (readReceipt[it.userId] ?: 0L) < message.createdAt }

    fun getReadMembers(message: BaseMessage, includeAllMembers: Boolean = false): List<User> =
        members.filter {
            (includeAllMembers || it.userId != context.currentUser?.userId) &&
                it.userId != message.sender?.userId && (readReceipt[it.userId] ?: 0L) >= message.createdAt
        }

    fun getReadReceipt(userId: String): Long = readReceipt[userId] ?: 0L

    fun createMemberListQuery(params: MemberListQueryParams): MemberListQuery = MemberListQuery(url, params)

    fun createOperatorListQuery(): OperatorListQuery = OperatorListQuery(url)

    fun markAsRead(handler: CompletionHandler?) {
        val me = context.currentUser?.userId
        if (me == null) { runOnMain { handler?.onResult(SendbirdConnectionRequiredException()) }; return }
        request({ ChatStore.markAsRead(url, me) }) { _, e -> handler?.onResult(e) }
    }

    fun pinMessage(messageId: Long, handler: CompletionHandler?) = pin(messageId, true, handler)

    fun unpinMessage(messageId: Long, handler: CompletionHandler?) = pin(messageId, false, handler)

    private fun pin(messageId: Long, pin: Boolean, handler: CompletionHandler?) {
        val me = context.currentUser?.userId
        if (me == null) { runOnMain { handler?.onResult(SendbirdConnectionRequiredException()) }; return }
        request({ ChatStore.pin(url, me, messageId, pin) }) { _, e -> handler?.onResult(e) }
    }

    /** One message of this channel from the server. */
    fun getMessage(messageId: Long, handler: (BaseMessage?, SendbirdException?) -> Unit) {
        val me = context.currentUser?.userId
        if (me == null) { runOnMain { handler(null, SendbirdConnectionRequiredException()) }; return }
        request({
            ChatStore.message(url, me, messageId)?.let {
                com.sendbird.android.message.MessageFactory.createMessage(context, channelManager, it.getStringOrNull("type").orEmpty(), it)
            } ?: throw SendbirdException("Message not found.", 400201)
        }, handler)
    }

    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        val me = context.currentUser?.userId
        if (me == null) { runOnMain { handler?.onResult(SendbirdConnectionRequiredException()) }; return }
        request({ ChatStore.setPushTriggerOption(url, me, option.value) }) { _, e ->
            if (e == null) myPushTriggerOption = option
            handler?.onResult(e)
        }
    }

    companion object {
        /** Fetches the channel from the chat store and refreshes the cached object. */
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val main = SendbirdChat.main
            val me = main?.context?.currentUser?.userId
            if (main == null || me == null) { runOnMain { handler.onResult(null, SendbirdConnectionRequiredException()) }; return }
            SendbirdChat.requestExecutor.execute {
                val obj = ChatStore.channelFor(channelUrl, me)
                runOnMain {
                    if (obj == null) handler.onResult(null, SendbirdException("Channel not found.", 400201))
                    else handler.onResult(main.channelManager.upsertGroupChannel(obj), null)
                }
            }
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery = GroupChannelListQuery(params)
    }
}
