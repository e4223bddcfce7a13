/*
 * Opens and migrates the plain SQLite cache file, taking its name and version from the handler and
 * passing open, create and upgrade events back to it. On creation it builds a channel table keyed
 * by channel URL and a message table keyed by channel URL, message ID and request ID. An upgrade
 * takes one path, chosen by the old version. Anything older than 4005 drops and rebuilds both
 * tables and clears saved channel sync data. Version 4005 only adds the notification status column
 * and deletes feed messages.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs

/**
 * The application context is passed to SQLiteOpenHelper, so the helper keeps only an
 * application-scoped context.
 */
internal open class PlainDatabaseHelper(
    context: Context,
    val handler: DBInitHandler
) : SQLiteOpenHelper(context.applicationContext, handler.dbName, null, handler.dbVersion) {

    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Write-ahead logging is turned off on every connection, so the file uses the rollback
        // journal.
        db.disableWriteAheadLogging()
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        handler.onOpened()
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)
        // Only the first matching branch runs: oldVersion 3000 rebuilds everything, 4005 adds the
        // column and deletes feeds, and 4006 or later changes nothing here.
        when {
            // A rebuild already creates notification_message_status, so the 4006 steps must not
            // follow on this path; ALTER TABLE would fail on the duplicate column.
            oldVersion < 4005 -> clearAndRecreateDataBase(db)
            oldVersion < 4006 -> {
                addMessageStatus(db)
                deleteAllFeedNotifications(db)
            }
        }
    }


    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")

        handler.onCreate()

        // The message table's notification_message_status column defaults to 'NONE', the same
        // default the upgrade adds, so created and upgraded files share one schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")
    }

    private fun addMessageStatus(db: SQLiteDatabase) {
        val query = "ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'"
        db.execSQL(query)
    }

    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        // Only rows whose channel_type equals the feed type are removed; messages of other channel
        // types stay.
        val whereClause =  "channel_type = '${ChannelType.FEED.value}'"
        db.delete("sendbird_message_table", whereClause, null)
    }

    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_channel_table (channel_url TEXT PRIMARY KEY, created_at INTEGER, channel_type TEXT, has_last_message INTEGER DEFAULT 0, is_frozen INTEGER DEFAULT 0, is_super INTEGER DEFAULT 0, is_broadcast INTEGER DEFAULT 0, is_exclusive INTEGER DEFAULT 0, is_public INTEGER DEFAULT 0, custom_type TEXT, member_count INTEGER, member_state TEXT, channel_name TEXT, last_message_ts INTEGER, synced_range_oldest INTEGER, synced_range_latest INTEGER, synced_range_prev_done INTEGER DEFAULT 0, serialized_data BLOB)")

        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL("CREATE TABLE IF NOT EXISTS sendbird_message_table (channel_url TEXT, channel_type TEXT, message_id INTEGER, request_id INTEGER, created_at INTEGER NOT NULL, updated_at INTEGER DEFAULT 0, sending_status TEXT DEFAULT 'none', custom_type TEXT, sender_user_id TEXT, message_type TEXT, notification_message_status TEXT DEFAULT 'NONE', parent_message_id INTEGER DEFAULT 0, is_reply_to_channel INTEGER DEFAULT 0, poll_id INTEGER DEFAULT 0, serialized_data BLOB, auto_resend_registered INTEGER DEFAULT 0, PRIMARY KEY (channel_url, message_id, request_id))")

        // Saved channel sync progress is dropped along with the tables, so later syncing does not
        // rely on ranges the emptied tables no longer hold.
        LocalCachePrefs.removeChannelSyncData()
    }
}
