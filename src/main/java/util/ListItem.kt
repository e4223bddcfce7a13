package util

import java.util.concurrent.Executors

/**
 * Runs short jobs one after another off the caller's thread.
 */
object ListItem {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "list-item").apply { isDaemon = true } }

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
