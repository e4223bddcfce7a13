// Stand-in for the chat SDK's waiting and task-queue helpers (not served): a lock that gives up after a
// timeout, and a single worker whose queued tasks can be counted and cancelled together.
package com.sendbird.android.internal.utils

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class TimeoutException(message: String?) : Exception(message)

/** One waiter blocks in [await] until [release] or until [timeoutSec] pass; [shutdown] frees any waiter. */
class TimeoutLock(private val name: String, private val timeoutSec: Long) {
    constructor(name: String, timeoutSec: Int) : this(name, timeoutSec.toLong())

    private val latch = CountDownLatch(1)
    @Volatile private var released = false

    @Throws(TimeoutException::class, InterruptedException::class)
    fun await() {
        if (!latch.await(timeoutSec, TimeUnit.SECONDS) && !released) throw TimeoutException("$name timed out after ${timeoutSec}s")
    }

    fun release() { released = true; latch.countDown() }

    fun shutdown() = latch.countDown()
}

/** A single worker; once shut down it takes no more tasks ([submitIfEnabled] then hands back a cancelled future). */
class CancelableExecutorService(name: String) : ThreadPoolExecutor(
    1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
    { Thread(it, name).apply { isDaemon = true } }
) {
    private val tasks = java.util.Collections.synchronizedSet(LinkedHashSet<Future<*>>())

    override fun <T> newTaskFor(callable: Callable<T>): java.util.concurrent.RunnableFuture<T> =
        object : FutureTask<T>(callable) {
            override fun done() { tasks.remove(this) }
        }.also { tasks.add(it) }

    /** Queued and running tasks. */
    fun count(): Int = tasks.size

    fun cancelAll(interruptRunning: Boolean) {
        synchronized(tasks) { tasks.toList() }.forEach { it.cancel(interruptRunning) }
    }
}

fun <T> CancelableExecutorService.submitIfEnabled(task: Callable<T>): Future<T> {
    if (isShutdown) return FutureTask(task).apply { cancel(false) }
    return submit(task)
}
