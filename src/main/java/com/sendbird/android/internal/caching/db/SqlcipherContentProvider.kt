/*
 * Serves as the base for per-table data access over an SQLCipher database, sending every write
 * through writer and every read through reader. Subclasses convert rows and entities through
 * cursorToEntity and toContentValues and name their table. The helpers still take an explicit
 * tableName argument. The companion supplies SQL keyword fragments and a formatter that turns a
 * list into an IN-clause value list.
 */
package com.sendbird.android.internal.caching.db

import android.content.ContentValues
import android.database.Cursor
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import net.zetetic.database.sqlcipher.SQLiteDatabase

@NBSInstrumented
internal abstract class SqlcipherContentProvider<T> constructor(
    val writer: SQLiteDatabase,
    val reader: SQLiteDatabase
) {
    /**
     * May return null when a row cannot be turned into an entity.
     */
    abstract fun cursorToEntity(cursor: Cursor): T?
    abstract fun toContentValues(content: T): ContentValues
    abstract val tableName: String

    fun delete(
        tableName: String,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Int {
        // Returns the number of rows deleted.
        return writer.delete(tableName, whereClause, whereArgs)
    }

    fun insert(
        tableName: String,
        values: ContentValues?
    ): Long {
        // Returns the new rowid, or -1 when the insert fails; insertOrThrow below raises an
        // exception instead.
        return writer.insert(tableName, null, values)
    }

    fun insertOrThrow(
        tableName: String,
        values: ContentValues?
    ): Long {
        return writer.insertOrThrow(tableName, null, values)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder
        )
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            null,
            null,
            sortOrder,
            limit
        )
    }

    fun update(
        tableName: String,
        content: ContentValues,
        whereClause: String?,
        whereArgs: Array<String>?
    ): Long {
        // With CONFLICT_IGNORE, a row whose update would break a constraint is left unchanged. The
        // affected-row count is widened from Int to Long.
        return writer.updateWithOnConflict(tableName, content, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE).toLong()
    }

    fun upsert(
        tableName: String,
        content: ContentValues
    ): Long {
        // With CONFLICT_REPLACE, a row with the same key is deleted and inserted whole, so columns
        // missing from content fall back to their defaults.
        return writer.insertWithOnConflict(tableName, null, content, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun query(
        tableName: String,
        columns: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        groupBy: String?,
        having: String?,
        orderBy: String?,
        limit: String?
    ): Cursor {
        return reader.query(
            tableName,
            columns,
            selection,
            selectionArgs,
            groupBy,
            having,
            orderBy,
            limit
        )
    }

    companion object {
        internal const val _OR_ = " OR "
        internal const val _AND_ = " AND "
        internal const val _IN_ = " IN "
        internal const val ASC = "ASC"
        internal const val DESC = "DESC"

        @JvmStatic
        fun List<*>.toQueryString(): String {
            return joinToString(
                separator = ",",
                prefix = "(",
                postfix = ")"
            ) { "\"$it\"" }
        }
    }
}
