/*
 * Process-wide handle on the local cache preference file; init opens it once on a helper thread
 * while the caller blocks, and the BasePrefs helpers read and write it. It also offers two bulk
 * resets. One wipes the file but keeps the changelog base timestamp; the other removes only the
 * channel sync keys (sync tokens, completion markers, timestamps and synced URL lists) and leaves
 * all other keys in place. AppLifecyclePrefs reads three of its keys when it migrates.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

internal object LocalCachePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

    private var pref: SharedPreferences? = null

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    override fun init(context: Context): Boolean {
        // Returns true for any call after the first successful one; @Synchronized prevents a
        // double open.
        if (pref != null) return true

        val initExecutorService = NamedExecutors.newSingleThreadExecutor("lcp_init")

        return try {
            // get() blocks until the helper thread finishes, and any throwable yields false with
            // pref left null.
            initExecutorService.submit(Callable {
                pref = context.applicationContext.getSharedPreferences(
                    PREFERENCE_FILE_NAME, Context.MODE_PRIVATE
                )

                pref != null
            }).get()
        } catch (e: Throwable) {
            false
        } finally {
            initExecutorService.shutdown()
        }
    }

    fun clearAllLocalCachePrefs() {
        // Read before clearAll, which would erase it; if it was never stored, nothing is written
        // back.
        val changelogBaseTS = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()
        changelogBaseTS?.let {
            putLong("KEY_CHANGELOG_BASE_TS", it)
        }
    }

    fun removeChannelSyncData() {
        // Each removal applies separately, and keys that are already absent are skipped by
        // remove's contains check.
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }
}
