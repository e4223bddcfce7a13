/*
 * Holds one process-wide SharedPreferences handle that init opens once; reads and writes then go
 * through the BasePrefs helpers. Until init succeeds, every read returns null and every write is
 * dropped. It can also copy three keys from LocalCachePrefs, so both objects must be initialised
 * before migrating.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

internal object AppLifecyclePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    private var pref: SharedPreferences? = null

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    override fun init(context: Context): Boolean {
        // Once the file is open, later calls return true at once, and @Synchronized stops two
        // threads from racing to open it.
        if (pref != null) return true

        val initExecutorService = NamedExecutors.newSingleThreadExecutor("lcp_init")

        return try {
            // The file is opened on a single-thread executor while the caller blocks on get(), so
            // init returns only after pref is set or the task fails.
            initExecutorService.submit(Callable {
                pref = context.applicationContext.getSharedPreferences(
                    PREFERENCE_FILE_NAME, Context.MODE_PRIVATE
                )

                pref != null
            }).get()
        } catch (e: Throwable) {
            // Any failure, including an interrupted wait, returns false and leaves pref null, so a
            // later call can try again.
            false
        } finally {
            initExecutorService.shutdown()
        }
    }

    fun migrateFromLocalCachePrefs() {
        // Only keys that exist in LocalCachePrefs are copied; a missing key yields null, nothing
        // is written, and any value already stored here is kept.
        LocalCachePrefs.getString("KEY_CURRENT_APPID")?.let { putString("KEY_CURRENT_APPID", it) }
        LocalCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let { putBoolean("KEY_SQLCIPHER_ENABLED", it) }
        LocalCachePrefs.getString("KEY_CURRENT_API_HOST")?.let { putString("KEY_CURRENT_API_HOST", it) }
    }
}
