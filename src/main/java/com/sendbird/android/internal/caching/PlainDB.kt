/*
 * Manages the lifecycle of an unencrypted SQLite cache. open builds a helper, takes its writable
 * and readable handles and wraps them in channel and message DAOs. close releases the helper, and
 * clearAll empties both DAOs. open and close are synchronized on the instance and share the
 * isOpened flag, so a second open only reports start and completion to the handler and returns
 * without reopening.
 */
package com.sendbird.android.internal.caching

import android.content.Context
import com.sendbird.android.internal.caching.db.BaseChannelDao
import com.sendbird.android.internal.caching.db.MessageDao
import com.sendbird.android.internal.channel.BaseChannelDaoImpl
import com.sendbird.android.internal.handler.DBInitHandler
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.message.MessageDaoImpl

internal open class PlainDB : DB {
    private var helper: PlainDatabaseHelper? = null

    override var channelDao: BaseChannelDao? = null
        internal set

    override var messageDao: MessageDao? = null
        internal set

    override var isOpened: Boolean = false
        internal set

    /**
     * Open so a subclass can supply its own helper; open calls it once for each real open.
     */
    open fun createDatabaseHelper(context: Context, handler: DBInitHandler): PlainDatabaseHelper =
        PlainDatabaseHelper(context, handler)

    @Synchronized
    override fun open(context: Context, handler: DBInitHandler): DB {
        Logger.it(PredefinedTag.DB, ">> DB::open(), isOpened: $isOpened")

        handler.onStarted()

        if (isOpened) {
            Logger.it(PredefinedTag.DB, "++ database is already opened")
            handler.onCompleted()
            return this
        }

        val dbHelper = createDatabaseHelper(context, handler)
        // Fetching the database here runs the helper's configure, create or upgrade, and open
        // callbacks, which report to the same handler before onCompleted.
        val writableDb = dbHelper.writableDatabase
        val readableDb = dbHelper.readableDatabase

        channelDao = BaseChannelDaoImpl(writableDb, readableDb)
        messageDao = MessageDaoImpl(writableDb, readableDb)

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
