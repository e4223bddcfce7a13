/*
 * Runs a block inside an SQLite transaction, commits only when the block returns without throwing,
 * and returns the block's value.
 */
package com.sendbird.android.internal.caching

import android.database.sqlite.SQLiteDatabase

@Suppress("UNCHECKED_CAST")
internal fun <T> SQLiteDatabase.transaction(runnable: () -> T): T {
    var result: T? = null
    try {
        beginTransaction()
        result = runnable.invoke()
        setTransactionSuccessful()
    } finally {
        endTransaction()
    }
    return result as T
}
