/*
 * Shares one background pool and one main-thread handler, both created lazily on first use. post
 * queues work on the pool. runOnMainThread runs work inline when already on the main thread and
 * otherwise posts it to the handler.
 */
package app.util2

import android.os.Handler
import android.os.Looper
import app.ui.handler.MainThreadHandler
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared executors for small background tasks.
 */
object TaskExecutors {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls create one pool.
     */
    val executor: ExecutorService by lazy { createExecutor() }
    val mainHandler: Handler by lazy { createDispatcher() }

    /**
     * Fixed at four threads; further tasks wait in the pool's queue.
     */
    private fun createExecutor(): ExecutorService =
        Executors.newFixedThreadPool(4, NamedThreadFactory())

    private fun createDispatcher(): MainThreadHandler =
        MainThreadHandler()

    fun post(runnable: Runnable) {
        executor.execute(runnable)
    }

    fun runOnMainThread(runnable: Runnable) {
        if (isMainThread()) {
            runnable.run()
        } else {
            postToMainThread(runnable)
        }
    }

    fun isMainThread(): Boolean {
        // True only on the thread owned by the main Looper.
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    fun postToMainThread(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    class NamedThreadFactory : ThreadFactory {
        /**
         * Threads are numbered from 0, e.g. northwind_task_executors_0, then _1, per factory
         * instance.
         */
        private val namePattern = "northwind_task_executors_%d"
        private val counter = AtomicInteger(0)
        override fun newThread(runnable: Runnable): Thread =
            Thread(runnable).apply {
                name = namePattern.format(counter.getAndIncrement())
            }
    }
}
