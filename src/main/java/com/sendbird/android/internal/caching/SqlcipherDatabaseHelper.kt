/*
 * Opens an SQLCipher-encrypted database whose name and version come from the DBInitHandler,
 * creates a channel table and a message table on first use, and migrates them when the stored
 * version changes. The open helper calls onConfigure, then onCreate or onUpgrade as the stored
 * version requires, and then onOpen. Each of these steps logs and then notifies the handler before
 * it touches the schema. Upgrades from below 4005 drop and rebuild both tables and clear the
 * channel sync prefs. Upgrades from 4005 add the notification status column and purge feed-channel
 * messages.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.pref.LocalCachePrefs
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SQLiteOpenHelper

/**
 * The password is handed to SQLiteOpenHelper as the encryption key, and only the application
 * context is kept, so the helper never holds the caller's own context.
 */
@NBSInstrumented
internal class SqlcipherDatabaseHelper(
    context: Context,
    val handler: DBInitHandler,
    password: String,
    minimumSupportedVersion: Int,
    errorHandler: DatabaseErrorHandler?,
    hook: SQLiteDatabaseHook?,
    enableWriteAheadLogging: Boolean
) : SQLiteOpenHelper(
    context.applicationContext,
    handler.dbName,
    password, null, handler.dbVersion, minimumSupportedVersion, errorHandler, hook, enableWriteAheadLogging
) {
    override fun onConfigure(db: SQLiteDatabase) {
        super.onConfigure(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onConfigure()")
        // Turns write-ahead logging off on every connection that is configured, so the database
        // runs in rollback-journal mode whatever enableWriteAheadLogging requested.
        db.disableWriteAheadLogging()
    }

    override fun onCreate(db: SQLiteDatabase) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onCreate()")
        // The handler hears about creation before any table exists, so its callback cannot rely on
        // the schema yet.
        handler.onCreate()

        // channel_url is the primary key, so each channel has one row. Flags are stored as 0/1
        // integers that default to 0, and the rest of the channel lives in serialized_data. This
        // statement must stay identical to the one in clearAndRecreateDataBase.
        @Suppress("SqlNoDataSourceInspection")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                "channel_url TEXT PRIMARY KEY, " +
                "created_at INTEGER, " +
                "channel_type TEXT, " +
                "has_last_message INTEGER DEFAULT 0, " +
                "is_frozen INTEGER DEFAULT 0, " +
                "is_super INTEGER DEFAULT 0, " +
                "is_broadcast INTEGER DEFAULT 0, " +
                "is_exclusive INTEGER DEFAULT 0, " +
                "is_public INTEGER DEFAULT 0, " +
                "custom_type TEXT, " +
                "member_count INTEGER, " +
                "member_state TEXT, " +
                "channel_name TEXT, " +
                "last_message_ts INTEGER, " +
                "synced_range_oldest INTEGER, " +
                "synced_range_latest INTEGER, " +
                "synced_range_prev_done INTEGER DEFAULT 0, " +
                "serialized_data BLOB)"
        )

        // A row is unique only on the whole (channel_url, message_id, request_id) triple, and an
        // insert without created_at fails on NOT NULL. This schema must match the copy in
        // clearAndRecreateDataBase.
        @Suppress("SqlNoDataSourceInspection")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
                "channel_url TEXT, " +
                "channel_type TEXT, " +
                "message_id INTEGER, " +
                "request_id INTEGER, " +
                "created_at INTEGER NOT NULL, " +
                "updated_at INTEGER DEFAULT 0, " +
                "sending_status TEXT DEFAULT 'none', " +
                "custom_type TEXT, " +
                "sender_user_id TEXT, " +
                "message_type TEXT, " +
                "notification_message_status TEXT DEFAULT 'NONE', " +
                "parent_message_id INTEGER DEFAULT 0, " +
                "is_reply_to_channel INTEGER DEFAULT 0, " +
                "poll_id INTEGER DEFAULT 0, " +
                "serialized_data BLOB, " +
                "auto_resend_registered INTEGER DEFAULT 0, " +
                "PRIMARY KEY (channel_url, message_id, request_id))"
        )
    }

    override fun onOpen(db: SQLiteDatabase) {
        super.onOpen(db)
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onOpen()")
        // Runs after super.onOpen, so the handler is notified only once any create or upgrade has
        // finished.
        handler.onOpened()
    }

    override fun onUpgrade(
        db: SQLiteDatabase,
        oldVersion: Int,
        newVersion: Int
    ) {
        Logger.it(PredefinedTag.DB, ">> SendbirdDataBaseHelper::onUpgrade oldVersion=$oldVersion, newVersion=$newVersion")
        handler.onUpgrade(oldVersion, newVersion)

        // With oldVersion 4003 both tables are rebuilt and the method returns, skipping the 4006
        // step because the fresh schema already has notification_message_status. With 4005 only
        // the 4006 step runs, and with 4006 or more nothing runs.
        if (oldVersion < 4005) {
            clearAndRecreateDataBase(db)
            return
        }
        if (oldVersion < 4006) {
            addMessageStatus(db)
            deleteAllFeedNotifications(db)
        }
    }

    /**
     * The DEFAULT makes existing rows read 'NONE'. The ALTER would fail if the column already
     * existed, which is why it is reached only for versions below 4006.
     */
    private fun addMessageStatus(db: SQLiteDatabase) {
        @Suppress("SqlNoDataSourceInspection")
        db.execSQL("ALTER TABLE sendbird_message_table ADD notification_message_status TEXT DEFAULT 'NONE'")
    }

    /**
     * Discards every cached channel and message. The prefs sync data is cleared as well, so saved
     * channel sync progress does not outlive the rows it described.
     */
    private fun clearAndRecreateDataBase(db: SQLiteDatabase) {
        @Suppress("SqlNoDataSourceInspection")
        db.execSQL("DROP TABLE IF EXISTS sendbird_channel_table")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_channel_table (" +
                "channel_url TEXT PRIMARY KEY, " +
                "created_at INTEGER, " +
                "channel_type TEXT, " +
                "has_last_message INTEGER DEFAULT 0, " +
                "is_frozen INTEGER DEFAULT 0, " +
                "is_super INTEGER DEFAULT 0, " +
                "is_broadcast INTEGER DEFAULT 0, " +
                "is_exclusive INTEGER DEFAULT 0, " +
                "is_public INTEGER DEFAULT 0, " +
                "custom_type TEXT, " +
                "member_count INTEGER, " +
                "member_state TEXT, " +
                "channel_name TEXT, " +
                "last_message_ts INTEGER, " +
                "synced_range_oldest INTEGER, " +
                "synced_range_latest INTEGER, " +
                "synced_range_prev_done INTEGER DEFAULT 0, " +
                "serialized_data BLOB)"
        )

        db.execSQL("DROP TABLE IF EXISTS sendbird_message_table;")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
                "channel_url TEXT, " +
                "channel_type TEXT, " +
                "message_id INTEGER, " +
                "request_id INTEGER, " +
                "created_at INTEGER NOT NULL, " +
                "updated_at INTEGER DEFAULT 0, " +
                "sending_status TEXT DEFAULT 'none', " +
                "custom_type TEXT, " +
                "sender_user_id TEXT, " +
                "message_type TEXT, " +
                "notification_message_status TEXT DEFAULT 'NONE', " +
                "parent_message_id INTEGER DEFAULT 0, " +
                "is_reply_to_channel INTEGER DEFAULT 0, " +
                "poll_id INTEGER DEFAULT 0, " +
                "serialized_data BLOB, " +
                "auto_resend_registered INTEGER DEFAULT 0, " +
                "PRIMARY KEY (channel_url, message_id, request_id))"
        )

        LocalCachePrefs.removeChannelSyncData()
    }

    /**
     * Removes every message row whose channel_type equals the FEED type's value, with that value
     * written into the SQL text rather than passed as an argument.
     */
    private fun deleteAllFeedNotifications(db: SQLiteDatabase) {
        @Suppress("SqlNoDataSourceInspection")
        val whereClause = "channel_type = '${ChannelType.FEED.value}'"
        db.delete("sendbird_message_table", whereClause, null)
    }
}
