// Stand-in for the chat SDK's local cache database contract (not served): a database that opens once and
// hands out the channel and message tables; plus the row helpers the channel table uses and how long a
// pending message is kept for sending again.
package com.sendbird.android.internal.caching

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.eitherGroupOrFeed
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.message.MessageChunk

internal interface DB {
    val channelDao: BaseChannelDao?
    val messageDao: MessageDao?
    val isOpened: Boolean
    fun open(context: Context, handler: DBInitHandler): DB
    fun close()
    fun clearAll()
}

/** A pending message older than this is no longer sent again automatically (three days). */
internal const val TIME_TO_KEEP_AUTO_RESEND: Long = 3L * 24 * 60 * 60 * 1000

/** One channel row: the serialized channel plus the columns queries filter and sort on. */
internal fun BaseChannel.toContentValues(): ContentValues = ContentValues().apply {
    put("channel_url", url)
    put("channel_type", channelType.value)
    put("created_at", createdAt)
    put("custom_type", customType)
    put("channel_name", name)
    eitherGroupOrFeed { group: GroupChannel ->
        put("has_last_message", if (group.lastMessage != null) 1 else 0)
        put("is_super", if (group.isSuper) 1 else 0)
        put("is_public", if (group.isPublic) 1 else 0)
        put("member_count", group.memberCount)
        put("member_state", group.myMemberState.name.lowercase())
        put("last_message_ts", group.lastMessage?.createdAt ?: 0L)
        val chunk = group.messageChunk
        if (!chunk.isEmpty) {
            put("synced_range_oldest", chunk.oldestTs)
            put("synced_range_latest", chunk.latestTs)
            put("synced_range_prev_done", if (chunk.prevSyncDone) 1 else 0)
        }
    }
    put("serialized_data", serialize())
}

/** Reads the row under the cursor back into a channel, with the message range it held. */
internal inline fun <reified T : BaseChannel> Cursor.toEntity(): T? {
    val data = getBlob(getColumnIndexOrThrow("serialized_data"))
    val channel = BaseChannel.buildFromSerializedData(data) as? T ?: return null
    val oldestIndex = getColumnIndex("synced_range_oldest")
    if (oldestIndex >= 0 && getLong(oldestIndex) > 0L) {
        val latest = getLong(getColumnIndexOrThrow("synced_range_latest"))
        val prevDone = getInt(getColumnIndexOrThrow("synced_range_prev_done")) == 1
        channel.eitherGroupOrFeed { group: GroupChannel -> group.messageChunk = MessageChunk(getLong(oldestIndex), latest, prevDone) }
    }
    return channel
}

