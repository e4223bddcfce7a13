// Stand-in for the chat SDK's channel table on plain SQLite (not served): the same rules as the encrypted
// twin SqlcipherBaseChannelDaoImpl, over android.database.sqlite. Open channels are not kept.
package com.sendbird.android.internal.channel

import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.toContentValues
import com.sendbird.android.internal.caching.toEntity
import com.sendbird.android.internal.caching.transaction
import com.sendbird.android.internal.constant.DbSet

internal class BaseChannelDaoImpl(private val writer: SQLiteDatabase, private val reader: SQLiteDatabase) : BaseChannelDao {
    private val table = "sendbird_channel_table"

    override fun clear() {
        writer.delete(table, null, null)
    }

    override fun count(): Int = reader.query(table, null, null, null, null, null, null).use { it.count }

    override fun delete(channelUrl: String): Int = writer.delete(table, "channel_url = ?", arrayOf(channelUrl))

    override fun deleteAll(channelUrls: List<String>): Int {
        if (channelUrls.isEmpty()) return 0
        return writer.transaction { channelUrls.sumOf { delete(it) } }
    }

    /** Rows that no longer read back as a channel are skipped. */
    override fun fetchAll(): List<BaseChannel> =
        reader.query(table, DbSet.CHANNEL_COLUMNS_SERIALIZE, null, null, null, null, null).use { cursor ->
            val channels = mutableListOf<BaseChannel>()
            while (cursor.moveToNext()) cursor.toEntity<BaseChannel>()?.let { channels.add(it) }
            channels
        }

    override fun get(channelUrl: String): BaseChannel? =
        reader.query(table, DbSet.CHANNEL_COLUMNS_SERIALIZE, "channel_url = ?", arrayOf(channelUrl), null, null, null).use {
            if (it.moveToFirst()) it.toEntity<BaseChannel>() else null
        }

    override fun update(channel: BaseChannel): Long {
        if (channel is OpenChannel) return 0L
        return writer.updateWithOnConflict(table, channel.toContentValues(), "channel_url = ?", arrayOf(channel.url), SQLiteDatabase.CONFLICT_IGNORE).toLong()
    }

    override fun upsert(channel: BaseChannel): Long {
        if (channel is OpenChannel) return 0L
        return writer.insertWithOnConflict(table, null, channel.toContentValues(), SQLiteDatabase.CONFLICT_REPLACE)
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        if (channels.isEmpty()) return false
        return writer.transaction {
            channels.toList().forEach { upsert(it) }
            true
        }
    }
}
