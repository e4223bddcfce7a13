// Stand-in for the chat SDK's message table on plain SQLite (not served): the same rules as the encrypted
// twin SqlcipherMessageDaoImpl, over android.database.sqlite, with every value passed as a query argument.
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.transaction
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.message.ReplyType
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.Poll
import com.sendbird.android.poll.PollUpdateEvent
import com.sendbird.android.poll.PollVoteEvent

internal class MessageDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : MessageDao {
    private val table = "sendbird_message_table"

    /** A where clause built up with its arguments. */
    private class Where(vararg parts: Pair<String, Any?>) {
        val clauses = mutableListOf<String>()
        val args = mutableListOf<String>()

        init { parts.forEach { and(it.first, it.second) } }

        /** [clause] holds one "?" per value of [value] (a list gives an IN list); null adds no argument. */
        fun and(clause: String, value: Any? = null): Where {
            when (value) {
                null -> clauses.add(clause)
                is Collection<*> -> {
                    clauses.add(clause.replace("(?)", value.joinToString(",", "(", ")") { "?" }))
                    value.forEach { args.add(it.toString()) }
                }
                else -> { clauses.add(clause); args.add(value.toString()) }
            }
            return this
        }

        val selection: String get() = clauses.joinToString(" AND ")
        val selectionArgs: Array<String> get() = args.toTypedArray()
    }

    private fun count(where: Where?): Int =
        reader.query(table, null, where?.selection, where?.selectionArgs, null, null, null).use { it.count }

    /** Rows that no longer read back as a message are dropped. A negative [limit] reads all. */
    private fun load(where: Where, order: String = "created_at ASC", limit: Int = -1): List<BaseMessage> =
        reader.query(table, DbSet.MESSAGE_COLUMNS_SERIALIZE, where.selection, where.selectionArgs, null, null, order,
            if (limit >= 0) limit.toString() else null).use { cursor ->
            val messages = mutableListOf<BaseMessage>()
            while (cursor.moveToNext()) {
                BaseMessage.buildFromSerializedData(cursor.getBlob(0))?.let { messages.add(it) }
            }
            messages
        }

    private fun byStatus(channelUrl: String?, status: SendingStatus) = Where("sending_status = ?" to status.value).also {
        if (channelUrl != null) it.and("channel_url = ?", channelUrl)
    }

    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk } ?: return 0
        return count(Where("channel_url = ?" to channel.url, "created_at >= ?" to chunk.oldestTs, "created_at <= ?" to chunk.latestTs))
    }

    override fun count(): Int = count(null)

    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int =
        count(Where("channel_url = ?" to channelUrl).also { w -> sendingStatus?.let { w.and("sending_status = ?", it.value) } })

    override fun clear() {
        writer.delete(table, null, null)
    }

    /** The bytes are summed only when a status is given. */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> = writer.transaction {
        channelUrls.fold(0 to 0L) { (rows, bytes), url ->
            val where = Where("channel_url = ?" to url).also { w -> sendingStatus?.let { w.and("sending_status = ?", it.value) } }
            val size = if (sendingStatus == null) 0L else
                reader.query(table, DbSet.MESSAGE_COLUMNS_SERIALIZE, where.selection, where.selectionArgs, null, null, null).use { c ->
                    var sum = 0L
                    while (c.moveToNext()) sum += c.getBlob(0).size
                    sum
                }
            rows + writer.delete(table, where.selection, where.selectionArgs) to bytes + size
        }
    }

    override fun deleteAllBefore(channelUrl: String, ts: Long): Int =
        writer.delete(table, "channel_url = ? AND created_at <= ?", arrayOf(channelUrl, ts.toString()))

    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        if (messageIds.isEmpty()) return 0
        return writer.transaction {
            messageIds.sumOf { writer.delete(table, "channel_url = ? AND message_id = ?", arrayOf(channelUrl, it.toString())) }
        }
    }

    override fun get(channelUrl: String, messageId: Long): BaseMessage? =
        load(Where("channel_url = ?" to channelUrl, "message_id = ?" to messageId), limit = 1).firstOrNull()

    /** Removes the unsent copies of [message]; a succeeded row with the same request id stays. */
    private fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean =
        writer.delete(table, "channel_url = ? AND request_id = ? AND NOT sending_status = ?",
            arrayOf(channelUrl, message.requestId, SendingStatus.SUCCEEDED.value)) >= 1

    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> = writer.transaction {
        messages.filter {
            it.sendingStatus == SendingStatus.FAILED && writer.delete(table, "channel_url = ? AND request_id = ? AND sending_status = ?",
                arrayOf(channel.url, it.requestId, SendingStatus.FAILED.value)) >= 1
        }.map { it.requestId }
    }

    /** Pending messages not registered for resending, or too old or with resending off, are kept as failed. */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> = writer.transaction {
        val keepAfterTs = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND
        for (message in loadAllPendingMessages()) {
            val registered = message.isAutoResendRegistered
            if (registered && autoResendEnabled && message.createdAt >= keepAfterTs) continue
            val failed = BaseMessage.clone(message) ?: continue
            failed.sendingStatus = SendingStatus.FAILED
            if (registered) failed.isAutoResendRegistered = false else failed._errorCode = 800180
            upsert(message.channelUrl, failed)
        }
        loadAllPendingMessages()
    }

    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> =
        writer.transaction { messages.map { deleteLocalMessage(channelUrl, it) } }

    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> = load(byStatus(channel.url, SendingStatus.PENDING))

    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> = load(byStatus(channel.url, SendingStatus.FAILED))

    override fun loadAllPendingMessages(): List<BaseMessage> = load(byStatus(null, SendingStatus.PENDING))

    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> =
        load(byStatus(null, SendingStatus.PENDING).and("auto_resend_registered = 1"))

    override fun loadAllFailedMessages(): List<BaseMessage> = load(byStatus(null, SendingStatus.FAILED))

    private fun succeeded(channel: BaseChannel, params: MessageListParams): Where = byStatus(channel.url, SendingStatus.SUCCEEDED).apply {
        if (params.messageTypeFilter != MessageTypeFilter.ALL) and("message_type = ?", params.messageTypeFilter.value)
        params.senderUserIds?.let { and("sender_user_id IS NOT NULL AND sender_user_id IN (?)", it) }
        val customTypes = params.refinedCustomTypes
        if (customTypes.isNotEmpty() && !customTypes.contains("*")) and("custom_type IS NOT NULL AND custom_type IN (?)", customTypes)
        when (params.replyType) {
            ReplyType.NONE -> and("parent_message_id <= 0")
            ReplyType.ONLY_REPLY_TO_CHANNEL -> and("(parent_message_id <= 0 OR is_reply_to_channel = 1)")
            else -> {}
        }
    }

    /** Older, then equal to [ts], then newer, ascending by created_at (newest first when reversed). */
    override fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        val results = mutableListOf<BaseMessage>()
        if (params.previousResultSize > 0) {
            val where = succeeded(channel, params).and("created_at < ?", ts)
            val offsetTs = channel.eitherGroupOrFeed { it.messageOffsetTimestamp } ?: 0L
            if (offsetTs > 0L) where.and("created_at > ?", offsetTs)
            results.addAll(load(where, "created_at DESC", params.previousResultSize).reversed())
        }
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) {
            results.addAll(load(succeeded(channel, params).and("created_at = ?", ts)))
        }
        if (params.nextResultSize > 0) {
            results.addAll(load(succeeded(channel, params).and("created_at > ?", ts), limit = params.nextResultSize))
        }
        return if (params.reverse) results.reversed() else results
    }

    override fun updateAllNotificationStatusBefore(channelUrl: String, ts: Long, messageStatus: NotificationMessageStatus): Boolean =
        writer.transaction {
            load(byStatus(channelUrl, SendingStatus.SUCCEEDED).and("created_at < ?", ts).and("notification_message_status != ?", messageStatus.value))
                .forEach {
                    it.notificationMessageStatus = messageStatus
                    update(channelUrl, it)
                }
            true
        }

    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) = writer.transaction {
        for (poll in polls) {
            val message = get(channelUrl, poll.messageId)
            if (message is UserMessage && message.applyPoll(poll)) upsert(channelUrl, message)
        }
    }

    override fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent) = writer.transaction<Unit> {
        val message = get(channelUrl, pollUpdateEvent.messageId) as? UserMessage ?: return@transaction
        message.poll?.applyPollUpdateEvent(pollUpdateEvent)
        upsert(channelUrl, message)
    }

    override fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent) = writer.transaction<Unit> {
        val message = get(channelUrl, pollVoteEvent.messageId) as? UserMessage ?: return@transaction
        message.poll?.applyPollVoteEvent(pollVoteEvent)
        upsert(channelUrl, message)
    }

    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean =
        writer.delete(table, "channel_url = ? AND sending_status = ?", arrayOf(channel.url, SendingStatus.FAILED.value)) >= 1

    /** A stored copy with a newer updated_at is kept. */
    override fun update(channelUrl: String, message: BaseMessage): Long =
        writer.updateWithOnConflict(table, message.toContentValues(), "channel_url = ? AND updated_at <= ? AND message_id = ?",
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString()), SQLiteDatabase.CONFLICT_IGNORE).toLong()

    /** Replaces the message's unsent copies, inserts it or refreshes the stored row, then the copies of it its replies hold. */
    override fun upsert(channelUrl: String, message: BaseMessage): Long = writer.transaction {
        deleteLocalMessage(channelUrl, message)
        val id = try {
            writer.insertOrThrow(table, null, message.toContentValues())
        } catch (e: SQLiteConstraintException) {
            update(channelUrl, message)
        }
        if (id != -1L && message.hasChildMessages()) {
            load(Where("channel_url = ?" to message.channelUrl, "parent_message_id = ?" to message.messageId)).forEach {
                it.applyParentMessage(message)
                update(message.channelUrl, it)
            }
        }
        id
    }

    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) return false
        return writer.transaction {
            messages.forEach { upsert(channelUrl, it) }
            true
        }
    }

    override fun vacuum() = writer.execSQL("VACUUM")

    /** The message itself is the serialized blob; the other columns are what queries filter on. */
    private fun BaseMessage.toContentValues() = ContentValues().apply {
        put("channel_url", channelUrl)
        put("channel_type", channelType.value)
        put("message_id", messageId)
        put("request_id", requestId)
        put("created_at", createdAt)
        put("updated_at", updatedAt)
        put("sending_status", sendingStatus.value)
        put("notification_message_status", notificationMessageStatus.value)
        put("custom_type", customType)
        put("sender_user_id", sender?.userId ?: "")
        put("message_type", when (this@toContentValues) {
            is UserMessage -> MessageTypeFilter.USER.value
            is FileMessage -> MessageTypeFilter.FILE.value
            is AdminMessage -> MessageTypeFilter.ADMIN.value
            else -> ""
        })
        put("parent_message_id", parentMessageId)
        put("is_reply_to_channel", isReplyToChannel)
        put("poll_id", (this@toContentValues as? UserMessage)?.poll?.id ?: 0L)
        put("serialized_data", serialize())
        put("auto_resend_registered", isAutoResendRegistered)
    }
}
