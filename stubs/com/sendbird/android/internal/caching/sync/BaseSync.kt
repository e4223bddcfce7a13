// Stand-in for the chat SDK's background sync base (not served): a sync runs page by page while it is
// RUNNING, reports each page to its run-loop handler, and ends DONE (everything loaded) or DISPOSED.
package com.sendbird.android.internal.caching.sync

import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.commands.ApiRequest
import com.sendbird.android.internal.utils.Response
import java.util.concurrent.atomic.AtomicLong

/** The lifecycle every sync shares. */
internal abstract class LifecycleSync {
    @Volatile var lifeCycle: BaseSync.SyncLifeCycle = BaseSync.SyncLifeCycle.CREATED
        private set

    /** When the sync was made; a copy keeps its original's. */
    val createdAt = AtomicLong(System.currentTimeMillis())

    abstract fun getTag(): String

    /** A disposed sync stays disposed. */
    @Synchronized
    fun changeLifecycle(lifeCycle: BaseSync.SyncLifeCycle) {
        Logger.dev("[${getTag()}] lifecycle ${this.lifeCycle} -> $lifeCycle")
        if (this.lifeCycle == BaseSync.SyncLifeCycle.DISPOSED) return
        this.lifeCycle = lifeCycle
    }

    fun dispose() = changeLifecycle(BaseSync.SyncLifeCycle.DISPOSED)

    override fun toString(): String = "(lifeCycle=$lifeCycle, createdAt=${createdAt.get()})"
}

internal abstract class BaseSync<T>(
    protected val context: SendbirdContext,
    protected val channelManager: ChannelManager
) : LifecycleSync() {
    fun interface RunLoopHandler<R> {
        fun onNext(result: R)
    }

    enum class SyncLifeCycle { CREATED, RUNNING, DONE, DISPOSED }

    @Throws(SendbirdException::class)
    abstract fun run(runLoopHandler: RunLoopHandler<T>?)

    /** Throws when the sync can't go on: nobody is signed in. */
    @Throws(SendbirdException::class)
    open fun checkValid() {
        if (context.currentUser == null) throw SendbirdConnectionRequiredException("The sync needs a signed-in user.")
    }

    @Throws(SendbirdException::class)
    open fun shouldContinueLoading(): Boolean {
        checkValid()
        return lifeCycle == SyncLifeCycle.RUNNING
    }

    /** Sends [request] on this thread; an interrupted wait throws. */
    @Throws(SendbirdException::class)
    fun requestOrThrow(request: ApiRequest): Response<JsonObject> {
        if (Thread.currentThread().isInterrupted) throw SendbirdException("Sync interrupted.", 800502)
        return context.requestQueue.sendOnCurrentThread(request)
    }
}

internal typealias RunLoopHandler<T> = BaseSync.RunLoopHandler<T>
internal typealias SyncLifeCycle = BaseSync.SyncLifeCycle
