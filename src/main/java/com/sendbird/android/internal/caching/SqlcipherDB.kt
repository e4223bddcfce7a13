package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.SqlcipherBaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.SqlcipherMessageDaoImpl
import net.zetetic.database.DatabaseErrorHandler
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

internal class SqlcipherDB(private val password: String, private val licenseCode: String?) : DB {
    private var helper: SqlcipherDatabaseHelper? = null

    override var channelDao: BaseChannelDao? = null
        private set

    override var messageDao: MessageDao? = null
        private set

    override var isOpened: Boolean = false
        private set

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open()")

        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        // The native SQLCipher library must be loaded before any helper touches the database; if
        // loading throws, open exits before isOpened is set.
        System.loadLibrary("sqlcipher")

        // Override the onCorruption() method to provide custom corruption handling
        val errorHandler = DatabaseErrorHandler { dbObj: SQLiteDatabase? ->
            Logger.dt(PredefinedTag.DB, "Database corruption detected")
        }

        val cipherHook: SQLiteDatabaseHook = object : SQLiteDatabaseHook {
            override fun preKey(connection: SQLiteConnection) {
                if (licenseCode != null) {
                    val query = String.format("PRAGMA cipher_license = '%s';", licenseCode)
                    connection.executeForString(query, arrayOfNulls(0), null)
                }
            }

            override fun postKey(connection: SQLiteConnection) {
            }
        }

        val dbHelper =
            SqlcipherDatabaseHelper(context.applicationContext, handler, password, 1, errorHandler, cipherHook, true)

        // Blocks the calling thread for three seconds while holding this instance's lock, so close
        // and other opens wait as well.
        Thread.sleep(3000L)

        val writableDb = dbHelper.writableDatabase
        val readableDb = dbHelper.readableDatabase

        channelDao = SqlcipherBaseChannelDaoImpl(writableDb, readableDb)
        messageDao = SqlcipherMessageDaoImpl(writableDb, readableDb)

        helper = dbHelper
        isOpened = true

        handler.onCompleted()

        return this
    }

    @Synchronized
    override fun close() {
        Logger.it(PredefinedTag.DB, ">> DB::close()")
        helper?.close()
        isOpened = false
    }

    override fun clearAll() {
        if (isOpened) { // should check isOpened for preventing hasn't been opened db.
            channelDao?.clear()
            messageDao?.clear()
        }
    }
}
