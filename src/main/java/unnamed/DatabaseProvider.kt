/*
 * Builds one Room AppDatabase for the app and keeps it in a volatile field, creating it under a
 * lock on the first request from the application context. The build drops data when a migration is
 * missing, runs queries on the IO dispatcher and hands each query to a logging callback on its own
 * single thread.
 */
package unnamed

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.calnotro.lib.database.AppDatabase
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor

/*
* <p>
* 数据库提供者，这个类专注于创建和维护Room数据库实例，采用单例模式确保整个应用共享同一个数据库实例
* 这种实现方式更加严格的单例模式实现，防止多个线程同时创建数据库，防止应用中存在多个数据库实例
* 构建数据库时添加自定义回调函数
* <p/>
* */
object DatabaseProvider {
    @Volatile
    private var INSTANCE: AppDatabase? = null

    fun getDatabase(context: Context): AppDatabase{
        // The second null check inside the lock stops two threads that both saw null from building
        // two databases.
        return INSTANCE ?: synchronized(this) {
            INSTANCE ?: buildDatabase(context.applicationContext).also {
                INSTANCE = it
            }
        }
    }

    private fun buildDatabase(context: Context): AppDatabase {
        val builder = Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            "social_pulse_db.db"
        ).apply {
            // With no migration path, Room drops and recreates the tables, so a schema version
            // change loses stored data.
            fallbackToDestructiveMigration()
            addCallback(DatabaseCallback())
            setQueryExecutor(Dispatchers.IO.asExecutor())
        }
        //设置调试日志回调
        builder.setQueryCallback({ sqlQuery, bindArgs ->
            logQuery(sqlQuery, bindArgs)
        },Executors.newSingleThreadExecutor())
        return builder.build()
    }

    private fun logQuery(sqlQuery: String, bindArgs: List<Any?>) {
        bindArgs.toString()
    }


    private class DatabaseCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
        }
        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
        }
    }
}
