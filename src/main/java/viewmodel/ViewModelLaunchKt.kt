/*
 * Launches a coroutine in viewModelScope with a handler that passes uncaught exceptions to
 * onError, and returns its Job.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 在 ViewModel 协程作用域中启动协程的扩展函数
 */
fun ViewModel.launchSafely(
    onError: ((Throwable) -> Unit)? = null,
    suspendBlock: suspend CoroutineScope.() -> Unit
): Job {

    // The handler sees only uncaught failures of this coroutine, never CancellationException; with
    // onError null they are swallowed instead of reaching the thread's default handler.
    val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError?.invoke(exception)
        }
    }
    return viewModelScope.launch(exceptionHandler, block = suspendBlock)
}
