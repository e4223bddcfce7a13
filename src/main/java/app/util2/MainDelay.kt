/*
 * Runs a Runnable on the main looper, either posted after a delay or run at once.
 */
package app.util2

import android.os.Handler
import android.os.Looper

/**
 * A small delay runner.
 */
abstract class MainDelay {
    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * By default, runNowIfMain is true only for a negative delay. Example: postDelayed(r) has
         * delay 0 and is always posted, even when called on the main thread.
         */
        @JvmStatic
        @JvmOverloads
        fun postDelayed(
            runnable: Runnable,
            delay: Long = 0L,
            runNowIfMain: Boolean = delay < 0L
        ) {
            if (runNowIfMain && TaskExecutors.isMainThread()) {
                runnable.run()
                return
            }
            mainHandler.postDelayed(runnable, delay)
        }
    }
}
