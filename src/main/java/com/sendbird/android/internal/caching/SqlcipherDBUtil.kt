/*
 * Runs a block in a SQLCipher transaction, marks it successful only if the block finishes without
 * throwing, and returns its result.
 */
package com.sendbird.android.internal.caching

import net.zetetic.database.sqlcipher.SQLiteDatabase

@Suppress("UNCHECKED_CAST")
internal fun <T> SQLiteDatabase.cipherTransaction(runnable: () -> T): T {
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
