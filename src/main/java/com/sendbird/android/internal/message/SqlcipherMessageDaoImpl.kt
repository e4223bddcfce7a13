/*
 * Stores chat messages as rows in an encrypted SQLite table. Each row keeps the whole message in
 * serialized_data, next to separate columns for channel, ids, timestamps, statuses, type, sender,
 * reply and poll fields that queries filter on. Writes go through toContentValues and reads go
 * through cursorToEntity, which rebuilds a BaseMessage from the blob. Filtered reads are built
 * with SQLiteQueryBuilder: createQueryBuilder sets sending status and channel,
 * MessageListParams.applyTo adds list filters, and the private loadMessages runs the query on
 * reader. upsert is the central write: it drops unsent copies with the same request id, inserts,
 * falls back to a timestamp-guarded update, and then refreshes parent data in reply rows.
 */
package com.sendbird.android.internal.message

import android.content.ContentValues
import android.database.Cursor

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.MessageTypeFilter
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.TIME_TO_KEEP_AUTO_RESEND
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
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

import kotlin.reflect.KClass

import android.database.sqlite.SQLiteConstraintException
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteQueryBuilder

/**
 * Implements MessageDao over one table and passes the writer and reader handles to the
 * SqlcipherContentProvider base. Query-builder reads here run on reader, while multi-row
 * operations and VACUUM run on writer.
 */
@Suppress("LargeClass")
@NBSInstrumented
internal class SqlcipherMessageDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseMessage>(writer, reader), MessageDao {
    override val tableName: String = "sendbird_message_table"

    /**
     * Counts every row of the channel, whatever its sending status, whose created_at lies inside
     * the channel's message chunk with both bounds included. For a chunk from 100 to 200, rows at
     * 100, 150 and 200 count and a row at 201 does not. A channel without a chunk, or a null
     * cursor, gives 0.
     */
    override fun getCountInChunk(channel: BaseChannel): Int {
        val chunk = channel.eitherGroupOrFeed { it.messageChunk }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(${channel.url}). chunk=$chunk")
        if (chunk == null) {
            return 0
        }
        return query(
            "sendbird_message_table",
            null,
            "channel_url = ?" +
                " AND created_at >= ?" +
                " AND created_at <= ?",
            arrayOf(channel.url, chunk.oldestTs.toString(), chunk.latestTs.toString()),
            null,
            null
        )?.use { cursor ->
            cursor.count.also { count ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getChunkMessageCount(). count: $count")
            }
        } ?: 0
    }

    /**
     * Opens a cursor over every row of every channel and returns its row count, or 0 when no
     * cursor comes back.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count()")
        return query("sendbird_message_table", null, null, null, null, null)?.use { it.count } ?: 0
    }

    override fun countIn(channelUrl: String, sendingStatus: SendingStatus?): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherMessageDaoImpl::count(). channelUrl: $channelUrl, sendingStatus: $sendingStatus"
        )
        // With a status, only the channel's rows in that status are counted; with null, every row
        // of the channel is counted.
        val isNotAll = sendingStatus != null
        val WHERE = if (isNotAll) "channel_url = ?" +
            " AND sending_status = ?" else
                "channel_url = ?"
        val WHERE_ARGS = if (isNotAll) arrayOf(channelUrl, sendingStatus!!.value) else
            arrayOf(channelUrl)

        return query("sendbird_message_table", null, WHERE, WHERE_ARGS, null, null)?.use { cursor ->
            cursor.count.also { count ->
                Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::count(). count: $count")
            }
        } ?: 0
    }

    override fun clear() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::clear()")
        delete("sendbird_message_table", null, null)
    }

    /**
     * Deletes one channel's rows, optionally only those in sendingStatus, and returns the deleted
     * row count paired with the summed serialized_data sizes. Bytes are measured only when a
     * status is given; with a null status the second value stays 0. Two failed rows of 300 and 500
     * bytes give (2, 800).
     */
    private fun deleteAll(
        channelUrl: String,
        sendingStatus: SendingStatus?
    ): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl=$channelUrl, sendingStatus: $sendingStatus")
        val (whereClause, whereArgs) = sendingStatus?.let {
            Pair(
                "channel_url = ? AND sending_status = ?",
                arrayOf(channelUrl, sendingStatus.value)
            )
        } ?: Pair(
            "channel_url = ?",
            arrayOf(channelUrl)
        )

        var byteSize = 0L
        // The size scan has to run before the delete, because the rows are gone afterwards.
        sendingStatus?.also {
            val builder = createQueryBuilder(channelUrl, sendingStatus)
            builder.query(
                reader,
                DbSet.MESSAGE_COLUMNS_SERIALIZE,
                null,
                null,
                null,
                null,
                null
            )?.use { cursor ->
                if (cursor.isAfterLast.not()) {
                    // Moves to the first row only when the cursor is not empty; an empty cursor
                    // never enters the loop.
                    cursor.moveToFirst()
                }
                while (cursor.isAfterLast.not()) {
                    val serializedData = cursor.getBlob(
                        cursor.getColumnIndexOrThrow("serialized_data")
                    )
                    byteSize += serializedData.size.toLong()
                    cursor.moveToNext()
                }
            }
        }
        return delete("sendbird_message_table", whereClause, whereArgs) to byteSize
    }

    /**
     * Runs the single-channel deleteAll for each URL inside writer.cipherTransaction and folds the
     * pairs by adding counts and byte sizes; an empty list gives (0, 0).
     */
    override fun deleteAll(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAll(), channelUrl size=${channelUrls.size}, sendingStatus=$sendingStatus")
        return writer.cipherTransaction {
            channelUrls.fold(0 to 0L) { acc, channelUrl ->
                val (affectedRows, byteSize) = deleteAll(channelUrl, sendingStatus)
                acc.first + affectedRows to acc.second + byteSize
            }
        }
    }

    /**
     * Removes every row of the channel created at or before ts, in any sending status, and returns
     * the row count.
     */
    override fun deleteAllBefore(channelUrl: String, ts: Long): Int {
        Logger.devt(PredefinedTag.DB, "deleteAllBefore in channel: $channelUrl, ts: $ts")
        val affectedRows = delete(
            "sendbird_message_table",
            "channel_url = ? AND created_at <= ?",
            arrayOf(channelUrl, ts.toString())
        )
        Logger.devt(PredefinedTag.DB, "deleteAllBefore(). affectedRows: $affectedRows")
        return affectedRows
    }

    /**
     * Deletes each id separately inside writer.cipherTransaction and sums the affected rows. An id
     * with no row adds 0, and a repeated id matches nothing after its first deletion. An empty
     * list returns 0 before any transaction is opened.
     */
    override fun deleteAllByIds(channelUrl: String, messageIds: List<Long>): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteAllByIds(), url: $channelUrl, size=${messageIds.size}")
        if (messageIds.isEmpty()) {
            return 0
        }
        var totalAffectedRows = 0
        return writer.cipherTransaction {
            for (messageId in messageIds) {
                val affectedRows = super.delete(
                    "sendbird_message_table",
                    "channel_url = ? AND message_id = ?",
                    arrayOf(channelUrl, messageId.toString())
                )
                Logger.devt(PredefinedTag.DB, "deleteAllByIds(). [$messageId] affectedRows : $affectedRows")
                totalAffectedRows += affectedRows
            }
            totalAffectedRows
        }
    }

    /**
     * Finds one message by channel and server message id and rebuilds it from the first matching
     * row; no row gives null.
     */
    override fun get(channelUrl: String, messageId: Long): BaseMessage? {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::getMessage()")

        return query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND message_id = ?",
            arrayOf(channelUrl, messageId.toString()),
            null
        )?.use {
            if (it.isAfterLast.not()) {
                it.moveToFirst()
                cursorToEntity(it)
            } else null
        }
    }

    /**
     * Removes the unsent copies of a message, matched by request id in any status except
     * SUCCEEDED, so a pending or failed row can give way to its sent version. Returns true when at
     * least one row was removed. upsert calls this before every insert.
     */
    fun deleteLocalMessage(channelUrl: String, message: BaseMessage): Boolean {
        return delete(
            "sendbird_message_table",
            "channel_url = ? AND request_id = ?" +
                " AND NOT sending_status = ?",
            arrayOf(
                channelUrl,
                message.requestId,
                SendingStatus.SUCCEEDED.value
            )
        ) >= 1
    }

    /**
     * Deletes only when the in-memory message is FAILED, and then only rows with its request id
     * that are also FAILED in storage. Any other in-memory status returns false without touching
     * the table.
     */
    fun deleteFailedMessage(channel: BaseChannel, message: BaseMessage): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessage in channel: ${channel.url}, messageId: ${message.messageId}, requestId: ${message.requestId}")
        return if (message.sendingStatus == SendingStatus.FAILED) {
            delete(
                "sendbird_message_table",
                "channel_url = ? AND request_id = ?" +
                    " AND sending_status = ?",
                arrayOf(channel.url, message.requestId, SendingStatus.FAILED.value)
            ) >= 1
        } else false
    }

    /**
     * Returns, in input order, the request ids of only those messages whose failed row was
     * actually deleted.
     */
    override fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String> {
        Logger.devt(PredefinedTag.DB, "deleteFailedMessages in channel: ${channel.url}, messages: ${messages.size}")
        return writer.cipherTransaction {
            messages.filter { message ->
                deleteFailedMessage(channel, message)
            }.map { it.requestId }
        }
    }

    /**
     * Turns pending rows that can no longer be resent into failed rows, inside
     * writer.cipherTransaction, and returns the rows still pending afterwards.
     */
    override fun deleteInvalidAndLoadAllPendingMessages(autoResendEnabled: Boolean): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "deleteInvalidAndLoadAllPendingMessages. autoResendEnabled=$autoResendEnabled")
        return writer.cipherTransaction {
            val pendingMessages = loadAllPendingMessages()
            // Creation time of the oldest message still eligible for auto resend. With the clock
            // at T and keep window W, a registered message created at T - W stays pending, while
            // one created a millisecond earlier is failed.
            val keepAfterTs = System.currentTimeMillis() - TIME_TO_KEEP_AUTO_RESEND
            for (message in pendingMessages) {
                // pending messages not registered for auto resend are stored as failed
                if (!message.isAutoResendRegistered) {
                    // Clones are written instead of the loaded objects, so the objects in
                    // pendingMessages keep their pending status. A null clone leaves that message
                    // pending. upsert replaces the pending row because deleteLocalMessage removes
                    // non-succeeded rows with the same request id.
                    val failedMessage = BaseMessage.clone(message) ?: continue
                    failedMessage.sendingStatus = SendingStatus.FAILED
                    failedMessage._errorCode = 800180
                    upsert(message.channelUrl, failedMessage)
                    continue
                }
                // registered messages stay pending only while auto resend is on and they are recent enough
                if (autoResendEnabled && message.createdAt >= keepAfterTs) {
                    continue
                }
                // Reached for registered messages when auto resend is off or the message is older
                // than keepAfterTs. This path clears the registration and sets no error code.
                val failedMessage = BaseMessage.clone(message) ?: continue
                failedMessage.sendingStatus = SendingStatus.FAILED
                failedMessage.isAutoResendRegistered = false
                upsert(message.channelUrl, failedMessage)
            }
            // Reloads so the result holds only what stayed pending. When autoResendEnabled is
            // false, the list is empty unless a clone came back null.
            loadAllPendingMessages()
        }
    }

    /**
     * Applies deleteLocalMessage to each message inside writer.cipherTransaction and returns one
     * Boolean per input, in input order.
     */
    override fun deleteLocalMessages(channelUrl: String, messages: List<BaseMessage>): List<Boolean> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::deleteLocalMessages()")
        return writer.cipherTransaction {
            messages.map { deleteLocalMessage(channelUrl, it) }
        }
    }

    /**
     * The channel's pending rows, oldest first.
     */
    override fun loadPendingMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadPendingMessages in channel: ${channel.url}")

        return loadMessages(createQueryBuilder(channel.url, SendingStatus.PENDING), "created_at ASC")
    }

    /**
     * The channel's failed rows, oldest first.
     */
    override fun loadFailedMessages(channel: BaseChannel): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadFailedMessages for channel: ${channel.url}")

        return loadMessages(createQueryBuilder(channel.url, SendingStatus.FAILED), "created_at ASC")
    }

    override fun loadAllPendingMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllPendingMessages")

        // A null channel URL leaves the channel condition out, so pending rows of all channels are
        // returned, oldest first.
        return loadMessages(createQueryBuilder(null, SendingStatus.PENDING), "created_at ASC")
    }

    /**
     * Pending rows of every channel that carry the auto resend flag, oldest first. The flag
     * condition is appended after the status condition already in the builder's WHERE.
     */
    override fun loadAutoResendRegisteredMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAutoResendRegisteredMessages")

        return createQueryBuilder(null, SendingStatus.PENDING).apply {
            appendWhere(" AND ")
            appendWhere("auto_resend_registered = 1")
        }.run {
            loadMessages(this, "created_at ASC")
        }
    }

    override fun loadAllFailedMessages(): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadAllFailedMessages")

        // Failed rows of every channel, oldest first, because the channel URL is null.
        return loadMessages(createQueryBuilder(null, SendingStatus.FAILED), "created_at ASC")
    }

    /**
     * Builds a page of succeeded messages around ts from up to three queries, each narrowed by
     * params. It loads newer rows ascending, up to nextResultSize, then rows at ts, then older
     * rows newest first, up to previousResultSize. Prepending the later lists keeps the result
     * ascending. Rows at 90, 95, 100, 105, 110 and 120 with ts 100, previous 2 and next 2 give
     * [90, 95, 100, 105, 110]. reverse flips the final list.
     */
    override fun loadMessages(
        ts: Long,
        channel: BaseChannel,
        params: MessageListParams,
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(), ts=$ts, channel: ${channel.url}, params: $params")
        val results = mutableListOf<BaseMessage>()
        if (params.nextResultSize > 0) { // newer result
            val list = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at > $ts")
            }.run {
                loadMessages(this, "created_at ASC", params.nextResultSize)
            }
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). nextResultSize: ${params.nextResultSize}, listSize: ${list.size}")
            results.addAll(list)
        }

        // Rows at exactly ts are loaded without a limit when both sides are requested, even if
        // inclusive is false, and also whenever inclusive is set.
        if ((params.previousResultSize > 0 && params.nextResultSize > 0) || params.inclusive) { // equal ts
            val list = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at = $ts")
            }.run {
                loadMessages(this, "created_at ASC")
            }
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). equals listSize: ${list.size}")
            results.addAll(0, list)
        }

        if (params.previousResultSize > 0) {
            val list = createQueryBuilderForSucceeded(channel, params).apply {
                appendWhere(" AND ")
                appendWhere("created_at < $ts")
                // For group or feed channels, a positive messageOffsetTimestamp also drops rows
                // created at or before it. Other channels, or a zero offset, get no lower bound.
                val offsetTs = channel.eitherGroupOrFeed { groupChannel -> groupChannel.messageOffsetTimestamp } ?: 0L
                if (offsetTs > 0L) {
                    appendWhere(" AND ")
                    appendWhere("created_at > $offsetTs")
                }
            }.run {
                // Descending order with the limit picks the rows nearest ts. reversed restores
                // ascending order before the list is prepended.
                loadMessages(this, "created_at DESC", params.previousResultSize)
            }.reversed()
            Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). prevResultSize: ${params.previousResultSize}, listSize: ${list.size}")
            results.addAll(0, list)
        }

        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::loadMessages(). total size: ${results.size}")
        if (params.reverse) {
            return results.reversed()
        }
        return results
    }

    /**
     * Sets messageStatus on every succeeded message of the channel created strictly before ts
     * whose stored status differs. Each one is written through update inside
     * writer.cipherTransaction. Returns true once the block completes.
     */
    override fun updateAllNotificationStatusBefore(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): Boolean {
        Logger.devt(PredefinedTag.DB, "updateAllNotificationStatusBefore in channel: $channelUrl, ts: $ts, messageStatus: $messageStatus")

        return writer.cipherTransaction {
            loadNotMatchedStatusMessagesBeforeTs(channelUrl, ts, messageStatus).forEach { message ->
                message.notificationMessageStatus = messageStatus
                update(channelUrl, message)
            }
            true
        }
    }

    /**
     * For each poll, loads the message it belongs to and writes it back only if it is a
     * UserMessage and applyPoll reports a change. Missing messages and other message types are
     * skipped.
     */
    override fun updatePollToMessages(channelUrl: String, polls: List<Poll>) =
        writer.cipherTransaction {
            for (poll in polls) {
                val userMessage = get(channelUrl, poll.messageId)
                if (userMessage is UserMessage && userMessage.applyPoll(poll)) {
                    upsert(channelUrl, userMessage)
                }
            }
        }

    /**
     * Applies the event to the stored UserMessage's poll. A missing message or a non-user message
     * returns from the block without writing.
     */
    override fun updatePollUpdateEventToMessage(
        channelUrl: String,
        pollUpdateEvent: PollUpdateEvent
    ) =
        writer.cipherTransaction<Unit> {
            val userMessage = get(channelUrl, pollUpdateEvent.messageId)
            if (userMessage !is UserMessage) return@cipherTransaction
            // A message without a poll is still upserted, unchanged.
            userMessage.poll?.applyPollUpdateEvent(pollUpdateEvent)
            upsert(channelUrl, userMessage)
        }

    /**
     * Same flow as the poll update event, but applies a vote event to the stored poll before
     * upserting.
     */
    override fun updatePollVoteEventToMessage(
        channelUrl: String,
        pollVoteEvent: PollVoteEvent
    ) =
        writer.cipherTransaction<Unit> {
            val userMessage = get(channelUrl, pollVoteEvent.messageId)
            if (userMessage !is UserMessage) return@cipherTransaction
            userMessage.poll?.applyPollVoteEvent(pollVoteEvent)
            upsert(channelUrl, userMessage)
        }

    /**
     * Deletes every FAILED row of the channel and reports whether at least one was removed.
     */
    override fun deleteAllFailedMessages(channel: BaseChannel): Boolean {
        Logger.devt(PredefinedTag.DB, "deleteAllFailedMessages in channel: ${channel.url}")
        return delete(
            "sendbird_message_table",
            "channel_url = ? AND sending_status = ?",
            arrayOf(channel.url, SendingStatus.FAILED.value)
        ) >= 1
    }

    /**
     * Rewrites the row found by channel and message id only when its stored updated_at is not
     * newer than the incoming one, so older data never replaces fresher data. With stored 200, an
     * incoming 150 matches no row, while 200 or 250 rewrites it.
     */
    override fun update(channelUrl: String, message: BaseMessage): Long {
        return super.update(
            "sendbird_message_table", toContentValues(message),
            "channel_url = ? AND updated_at <= ?" +
                " AND message_id = ?",
            arrayOf(channelUrl, message.updatedAt.toString(), message.messageId.toString())
        )
    }

    /**
     * Writes a message whether or not it is already stored. Inside writer.cipherTransaction it
     * first deletes unsent copies with the same request id, then tries a plain insert. A
     * constraint violation falls back to update, which applies the updated_at guard. A positive
     * result for a message with child messages also refreshes the parent copy held in each reply
     * row.
     */
    override fun upsert(channelUrl: String, message: BaseMessage): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsert() messageId:[${message.messageId}], requestId: [${message.requestId}]")
        // Built once before the transaction and used for the insert attempt.
        val contentValues = toContentValues(message)
        return writer.cipherTransaction {
            deleteLocalMessage(channelUrl, message)
            val id = try {
                super.insertOrThrow(
                    "sendbird_message_table",
                    contentValues
                )
            } catch (e: SQLiteConstraintException) {
                update(channelUrl, message)
            }
            if (id > 0L && message.hasChildMessages()) {
                updateParentMessageInChildMessages(message.channelUrl, message)
            }
            id
        }
    }

    /**
     * Upserts the messages in order inside writer.cipherTransaction. An empty list returns false
     * without writing; otherwise the result is true.
     */
    override fun upsertAll(channelUrl: String, messages: List<BaseMessage>): Boolean {
        if (messages.isEmpty()) {
            return false
        }
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::upsertAll() count: ${messages.size}")
        return writer.cipherTransaction {
            for (message in messages) {
                this@SqlcipherMessageDaoImpl.upsert(channelUrl, message)
            }
            true
        }
    }

    /**
     * SQLite's VACUUM rebuilds the database file to reclaim space left by deleted rows. It runs
     * directly on writer.
     */
    override fun vacuum() {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherMessageDaoImpl::vacuum()")
        writer.execSQL("VACUUM")
    }

    /**
     * Rebuilds a message from the serialized_data blob of the cursor's current row, so the caller
     * must position the cursor first. A null from the decoder is passed on, and the loaders skip
     * it.
     */
    override fun cursorToEntity(cursor: Cursor): BaseMessage? {
        val serializedData = cursor.getBlob(cursor.getColumnIndexOrThrow("serialized_data"))
        val entityClass: KClass<*> = BaseMessage::class
        return when (entityClass) {
            BaseChannel::class, GroupChannel::class, FeedChannel::class -> {
                val channel = BaseChannel.buildFromSerializedData(serializedData) ?: return null
                val ts = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_oldest"))
                if (ts > 0L) {
                    val maxTs = cursor.getLong(cursor.getColumnIndexOrThrow("synced_range_latest"))
                    val irreversiblePrevious = cursor.getInt(cursor.getColumnIndexOrThrow("synced_range_prev_done")) == 1
                    channel.eitherGroupOrFeed { groupChannel ->
                        groupChannel.messageChunk = MessageChunk(ts, maxTs, irreversiblePrevious)
                    }
                }
                null
            }
            UserMessage::class, FileMessage::class, AdminMessage::class -> BaseMessage.buildFromSerializedData(
                serializedData
            )
            // entityClass is set to BaseMessage::class just above, so message rows are decoded
            // through this branch.
            BaseMessage::class  -> {
                BaseMessage.buildFromSerializedData(serializedData)
            }
            else -> null
        }
    }

    /**
     * Maps a message to the table's columns. Fields that queries filter or sort on get their own
     * columns, and the full message goes into serialized_data, which is all that reads rebuild
     * from. entityClass is set to BaseMessage::class, so the message branch is the one taken.
     */
    override fun toContentValues(content: BaseMessage): ContentValues = ContentValues().apply {
        val entityClass: KClass<*> = BaseMessage::class
        when (entityClass) {
            BaseChannel::class, GroupChannel::class, FeedChannel::class -> (content as Any as BaseChannel).apply {
                eitherGroupOrFeed { groupChannel ->
                    groupChannel.messageChunk?.let { chunk ->
                        put("synced_range_oldest", chunk.oldestTs)
                        put("synced_range_latest", chunk.latestTs)
                    }
                }
                put("serialized_data", serialize())
                put("channel_type", channelType.value)
            }
            UserMessage::class, FileMessage::class, AdminMessage::class, BaseMessage::class -> {
                content.apply {
                    put("channel_url", channelUrl)
                    put("channel_type", channelType.value)
                    put("message_id", messageId)
                    put("request_id", requestId)
                    put("created_at", createdAt)
                    put("updated_at", updatedAt)
                    put("sending_status", sendingStatus.value)
                    put("notification_message_status", notificationMessageStatus.value)
                    put("custom_type", customType)
                    // A message without a sender is stored with an empty string instead of null.
                    put("sender_user_id", sender?.userId ?: "")
                    // Holds the MessageTypeFilter value that applyTo compares against. Other
                    // message kinds get an empty string, which matches only when the filter is ALL
                    // and no type condition is added.
                    put("message_type", when (this@apply) {
                        is UserMessage -> MessageTypeFilter.USER.value
                        is FileMessage -> MessageTypeFilter.FILE.value
                        is AdminMessage -> MessageTypeFilter.ADMIN.value
                        else -> ""
                    })
                    put("parent_message_id", parentMessageId)
                    put("is_reply_to_channel", isReplyToChannel)
                    // poll
                    if (this@apply is UserMessage) {
                        // 0 stands for no poll, both for user messages without one and for every
                        // other message type.
                        put("poll_id", this@apply.poll?.id ?: 0L)
                    } else {
                        put("poll_id", 0)
                    }
                    put("serialized_data", serialize())
                    // loadAutoResendRegisteredMessages selects this column by comparing it with 1.
                    put("auto_resend_registered", this@apply.isAutoResendRegistered)
                }
            } else -> {}
        }
    }

    /**
     * Starts a query on the message table with sending status and, for a non-null channelUrl, the
     * channel URL in the WHERE. appendWhereEscapeString adds each value as a quoted SQL string
     * literal. Callers must begin any further condition with " AND ". A null URL spans all
     * channels.
     */
    private fun createQueryBuilder(channelUrl: String?, sendingStatus: SendingStatus): SQLiteQueryBuilder {
        val builder = SQLiteQueryBuilder()
        builder.tables = "sendbird_message_table"
        builder.appendWhere("sending_status = ")
        builder.appendWhereEscapeString(sendingStatus.value)
        if (channelUrl != null) {
            builder.appendWhere(" AND ")
            builder.appendWhere("channel_url = ")
            builder.appendWhereEscapeString(channelUrl)
        }
        return builder
    }

    /**
     * Succeeded rows of the channel, narrowed by the list filters in params.
     */
    private fun createQueryBuilderForSucceeded(channel: BaseChannel, params: MessageListParams): SQLiteQueryBuilder {
        return createQueryBuilder(channel.url, SendingStatus.SUCCEEDED).apply {
            params.applyTo(this)
        }
    }

    /**
     * Appends the filters from params to builder's WHERE, each one prefixed with " AND ", and
     * returns the same builder.
     */
    private fun MessageListParams.applyTo(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
        // messageTypeFilter
        if (messageTypeFilter != MessageTypeFilter.ALL) builder.apply {
            appendWhere(" AND ")
            appendWhere("message_type = ")
            appendWhereEscapeString(messageTypeFilter.value)
        }
        // senderUserIds
        if (senderUserIds != null) builder.apply {
            appendWhere(" AND ")
            appendWhere(
                "sender_user_id IS NOT NULL AND " +
                    "sender_user_id IN ${senderUserIds!!.toQueryString()}"
            )
        }
        // customTypes
        val customTypes = refinedCustomTypes
        // An empty set of custom types, or one containing "*", adds no condition. Otherwise
        // custom_type must be one of the given types.
        if (customTypes.isNotEmpty()) {
            if (!customTypes.contains("*")) {
                builder.apply {
                    appendWhere(" AND ")
                    appendWhere(
                        "custom_type IS NOT NULL AND " +
                            "custom_type IN ${customTypes.toList().toQueryString()}"
                    )
                }
            }
        }
        // message reply
        when (replyType) {
            ReplyType.NONE -> { // only non-reply msgs
                builder.apply {
                    appendWhere(" AND ")
                    appendWhere("parent_message_id <= 0")
                }
            }
            // Keeps top-level messages plus replies flagged is_reply_to_channel. The parentheses
            // stop the OR from undoing the conditions ANDed before it. Other reply types add
            // nothing.
            ReplyType.ONLY_REPLY_TO_CHANNEL -> builder.apply {
                appendWhere(" AND ")
                appendWhere("(")
                appendWhere("parent_message_id <= 0")
                appendWhere(" OR ")
                appendWhere("is_reply_to_channel = 1")
                appendWhere(")")
            }
            else -> {}
        }
        return builder
    }

    /**
     * Runs builder on reader with the serialized columns and an optional ORDER BY. A LIMIT is
     * added only when limit is 0 or more, so the default -1 means no limit. Rows whose entity
     * comes back null are dropped, so the list can be shorter than the row count.
     */
    private fun loadMessages(
        builder: SQLiteQueryBuilder,
        order: String? = null,
        limit: Int = -1
    ): List<BaseMessage> {
        Logger.devt(PredefinedTag.DB, "loadMessage(), query builder: $builder, order: $order, limit: $limit")

        val messages = mutableListOf<BaseMessage>()
        builder.query(
            reader,
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            null, null, null, null,
            order,
            if (limit >= 0) limit.toString() else null
        )?.use { cursor ->
            if (cursor.isAfterLast.not()) {
                cursor.moveToFirst()
            }
            while (cursor.isAfterLast.not()) {
                val message = cursorToEntity(cursor)
                if (message != null) {
                    messages.add(message)
                }
                cursor.moveToNext()
            }
        }

        Logger.devt(PredefinedTag.DB, "++ total fetched message size=${messages.size}")
        return messages
    }

    /**
     * Succeeded rows of the channel created strictly before ts whose notification status differs
     * from messageStatus, loaded with no order and no limit.
     */
    private fun loadNotMatchedStatusMessagesBeforeTs(
        channelUrl: String,
        ts: Long,
        messageStatus: NotificationMessageStatus
    ): List<BaseMessage> {
        return createQueryBuilder(channelUrl, SendingStatus.SUCCEEDED).apply {
            appendWhere(" AND ")
            appendWhere("created_at < $ts")

            appendWhere(" AND ")
            appendWhere("notification_message_status != ")
            appendWhereEscapeString(messageStatus.value)
        }.run {
            loadMessages(this)
        }
    }

    /**
     * Loads every row of the channel whose parent_message_id equals the new parent's id, applies
     * the parent to each rebuilt reply, and writes it back through update, which keeps its
     * updated_at guard.
     */
    private fun updateParentMessageInChildMessages(channelUrl: String, newParentMessage: BaseMessage) {
        Logger.devt(PredefinedTag.DB, "updateParentMessageInChildMessage, channelUrl: $channelUrl, parent messageId: ${newParentMessage.messageId}")
        query(
            "sendbird_message_table",
            DbSet.MESSAGE_COLUMNS_SERIALIZE,
            "channel_url = ? AND parent_message_id = ?",
            arrayOf(channelUrl, newParentMessage.messageId.toString()),
            null
        )?.use {
            if (it.isAfterLast.not()) {
                // Moves to the first row only when the cursor is not empty; an empty cursor never
                // enters the loop.
                it.moveToFirst()
            }
            while (it.isAfterLast.not()) {
                val message = cursorToEntity(it)?.apply {
                    applyParentMessage(newParentMessage)
                }
                if (message != null) {
                    update(channelUrl, message)
                }
                it.moveToNext()
            }
        }
    }
}
