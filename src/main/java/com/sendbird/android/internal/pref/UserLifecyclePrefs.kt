/*
 * Process-wide handle on the user lifecycle preference file; it defines no keys of its own and is
 * used through the BasePrefs helpers after init. The first successful init opens the file on a
 * short-lived helper thread while the caller waits. Later calls return true at once, and a failure
 * returns false so a later call can retry.
 */
package com.sendbird.android.internal.pref

import android.content.Context
import android.content.SharedPreferences
import com.sendbird.android.internal.utils.NamedExecutors
import java.util.concurrent.Callable

internal object UserLifecyclePrefs : BasePrefs {
    override val PREFERENCE_FILE_NAME: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"

    private var pref: SharedPreferences? = null

    override val preferences: SharedPreferences?
        get() = pref

    @Synchronized
    override fun init(context: Context): Boolean {
        // @Synchronized with this check makes repeated calls cheap and stops concurrent double
        // opens.
        if (pref != null) return true

        val initExecutorService = NamedExecutors.newSingleThreadExecutor("lcp_init")

        return try {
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
}
