/*
 * Repeatedly runs a caller-supplied asynchronous action on an IO coroutine, one round at a time,
 * tied to an Android lifecycle. The shared running flag and current job are set by start and
 * cleared by stop, by a cancelled round or by the exception handler, so start works again
 * afterwards.
 */
package com.selnenor.pulse.ui.social.loader

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Runs [block] repeatedly on an IO scope while the owner's lifecycle is alive.
 * Each round waits until [block] reports back through one of its two callbacks;
 * a `false` argument to either callback cancels the round.
 */
class LifecyclePoller(
    private val lifecycleOwner: LifecycleOwner,
    private val block: (onSuccess: (Boolean) -> Unit, onError: (Boolean) -> Unit) -> Unit
) : DefaultLifecycleObserver {

    private val running = AtomicBoolean(false)
    /**
     * SupervisorJob keeps a failed loop from cancelling the scope; the handler sees only uncaught
     * non-cancellation exceptions and resets the flag so polling can restart.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + StopOnErrorHandler(this))
    private var job: Job? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this@LifecyclePoller)
    }

    private fun clearState() {
        running.set(false)
        job = null
    }

    fun isRunning(): Boolean {
        return running.get()
    }

    /**
     * The action must answer at most once per round, because resuming the same continuation twice
     * throws. A false argument throws CancellationException into the loop, ending polling, and
     * invokeOnCancellation clears the state.
     */
    private suspend fun suspendUntilDone(): Boolean = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            clearState()
        }
        val onSuccess: (Boolean) -> Unit = { isContinue ->
            if (isContinue) {
                continuation.resume(true)
            } else {
                continuation.cancel()
            }
        }
        val onError: (Boolean) -> Unit = { result ->
            if (result) {
                continuation.resume(false)
            } else {
                continuation.cancel()
            }
        }
        block(onSuccess, onError)
    }

    fun start(initDelay: Long, interval: Long) {
        if (!running.get() && lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            running.set(true)
            job = scope.launch {
                delay(initDelay)
                while (isActive && isRunning()) {
                    // The Boolean result is ignored, so onSuccess(true) and onError(true) both
                    // lead to another round.
                    suspendUntilDone()
                    // The interval counts from the answer: start(0, 5000) calls the action at
                    // once, then 5 s after each answer.
                    delay(interval)
                }
                clearState()
            }
        }
    }

    fun stop() {
        if (isRunning()) {
            running.set(false)

            job?.cancel()

            job = null
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stop()
        // Permanent: start refuses a DESTROYED lifecycle, so no later loop launches.
        scope.cancel()
        owner.lifecycle.removeObserver(this@LifecyclePoller)
    }

    private class StopOnErrorHandler(private val poller: LifecyclePoller) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            poller.stop()
        }
    }
}
