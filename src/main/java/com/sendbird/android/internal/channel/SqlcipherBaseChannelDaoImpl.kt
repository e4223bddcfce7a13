/*
 * Persists BaseChannel objects in one SQLCipher table on top of SqlcipherContentProvider's query,
 * delete, update and upsert helpers, matching rows by the channel_url column. fetchAll reads
 * inside cipherTransaction on reader, while deleteAll and upsertAll group their per-channel writes
 * inside one on writer. Rows and channels are converted through cursorToEntity and
 * toContentValues.
 */
package com.sendbird.android.internal.channel

import android.content.ContentValues
import android.database.Cursor

import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.internal.caching.cipherTransaction
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.SqlcipherContentProvider
import com.sendbird.android.internal.caching.toContentValues
import com.sendbird.android.internal.caching.toEntity
import com.sendbird.android.internal.constant.DbSet
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag

import net.zetetic.database.sqlcipher.SQLiteDatabase

@NBSInstrumented
internal class SqlcipherBaseChannelDaoImpl(
    writer: SQLiteDatabase,
    reader: SQLiteDatabase
) : SqlcipherContentProvider<BaseChannel>(
    writer,
    reader
), BaseChannelDao {

    /**
     * Table name passed to every query, delete, update and upsert in this class.
     */
    override val tableName: String = "sendbird_channel_table"

    override fun clear() {
        delete(tableName, null, null)
    }

    /**
     * Counts rows by querying the whole table with no column list and reading the cursor's count;
     * a null cursor yields 0.
     */
    override fun count(): Int {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::count()")
        val cursor = query(
            tableName = tableName,
            columns = null,
            selection = null,
            selectionArgs = null,
            sortOrder = null,
            limit = null
        ) ?: return 0

        cursor.use { data ->
            return data.count
        }
    }

    /**
     * Returns the provider's deleted-row count for rows whose channel_url matches; deleteAll sums
     * these per URL.
     */
    override fun delete(channelUrl: String): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::delete(), channelUrl=$channelUrl}"
        )

        return delete(
            tableName = tableName,
            whereClause = "channel_url = ?",
            whereArgs = arrayOf(channelUrl)
        )
    }

    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::deleteAll(), size=${channelUrls.size}"
        )
        // An empty list returns 0 without opening a transaction.
        if (channelUrls.isEmpty()) return 0

        var numberOfDeletedRows = 0

        // Each URL goes through the single-URL delete, and the block yields the running total; for
        // example, URLs a and b with only a stored give 1 + 0 = 1.
        return writer.cipherTransaction {
            for (url in channelUrls) {
                numberOfDeletedRows += delete(url)
            }
            numberOfDeletedRows
        }
    }

    override fun fetchAll(): List<BaseChannel> {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::fetchAll()"
        )
        val data = mutableListOf<BaseChannel>()
        return reader.cipherTransaction {
            val cursor = query(
                tableName = tableName,
                columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
                selection = null,
                selectionArgs = null,
                sortOrder = null
            )
            // A null or empty cursor is closed if present and gives an empty list.
            if (cursor == null || cursor.count == 0) {
                cursor?.close()
                return@cipherTransaction emptyList()
            }

            cursor.use {
                if (!it.isAfterLast) it.moveToFirst()
                while (!it.isAfterLast) {
                    // Rows for which cursorToEntity returns null are skipped.
                    cursorToEntity(it)?.let { channel ->
                        data.add(channel)
                    }
                    it.moveToNext()
                }
            }
            data
        }
    }

    override fun get(channelUrl: String): BaseChannel? {
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::get(), channelUrl=$channelUrl"
        )
        val cursor = query(
            tableName = tableName,
            columns = DbSet.CHANNEL_COLUMNS_SERIALIZE,
            selection = "channel_url = ?",
            selectionArgs = arrayOf(channelUrl),
            sortOrder = null
        )

        if (cursor == null) {
            return null
        } else {
            cursor.use {
                // Only the first matching row is converted; no match gives null.
                return if (it.moveToFirst()) {
                    cursorToEntity(cursor)
                } else {
                    null
                }
            }
        }
    }

    override fun update(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::update() ${channel.url}")
        // Open channels are not stored: update and upsert both return 0 for them without touching
        // the table.
        if (channel is OpenChannel) return 0L
        return super.update(
            tableName = tableName,
            content = toContentValues(channel),
            whereClause = "channel_url = ?",
            whereArgs = arrayOf(channel.url)
        )
    }

    override fun upsert(channel: BaseChannel): Long {
        Logger.devt(PredefinedTag.DB, ">> SqlcipherBaseChannelDaoImpl::upsert() ${channel.url}")
        if (channel is OpenChannel) return 0L
        return super.upsert(
            tableName = tableName,
            content = toContentValues(channel)
        )
    }

    override fun upsertAll(channels: Collection<BaseChannel>): Boolean {
        // An empty collection returns false before logging or opening a transaction; otherwise the
        // result is true regardless of what each upsert returns.
        if (channels.isEmpty()) return false
        Logger.devt(
            PredefinedTag.DB,
            ">> SqlcipherBaseChannelDaoImpl::upsertAll(). channels: ${channels.size}"
        )

        return writer.cipherTransaction {
            // Iterates a copy made by toList() so the loop does not walk the caller's collection
            // directly.
            for (channel in channels.toList()) {
                upsert(channel)
            }
            true
        }
    }

    /**
     * Conversion hook used by fetchAll and get; delegates to the toEntity extension and may return
     * null.
     */
    override fun cursorToEntity(cursor: Cursor): BaseChannel? {
        return cursor.toEntity<BaseChannel>()
    }

    /**
     * Supplies the column values for update and upsert through the BaseChannel toContentValues
     * extension.
     */
    override fun toContentValues(content: BaseChannel): ContentValues {
        return content.toContentValues()
    }
}
