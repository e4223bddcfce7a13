/*
 * Launches coroutines tied to a View, Activity or Fragment. The View variant builds its own scope
 * and cancels the job when the view detaches from its window. The Activity and Fragment variants
 * use lifecycleScope, so their work is cancelled when that lifecycle is destroyed, and they attach
 * a GlobalCoroutineExceptionHandler built from the error arguments. The Io variants also add
 * Dispatchers.IO.
 */
package com.calnotro.common.util.ktx

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun View.launchInView(
    context: CoroutineContext = Dispatchers.Main,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // The same context goes to both the scope and launch, so by default the job runs on
    // Dispatchers.Main.
    val scope = CoroutineScope(context)
    val job = scope.launch(context, start, block)

    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) = Unit
        // Only a detach cancels the job here; if the view is never attached, nothing in this
        // function cancels it.
        override fun onViewDetachedFromWindow(v: View) = job.cancel()
    })

    return job
}

fun AppCompatActivity.launchInActivity(
    errorCode: Int = -1,
    errMsg: String = "",
    reportEnabled: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(GlobalCoroutineExceptionHandler(errorCode, errMsg, reportEnabled)) { block() }

fun Fragment.launchInFragment(
    errorCode: Int = -1,
    errMsg: String = "",
    reportEnabled: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(GlobalCoroutineExceptionHandler(errorCode, errMsg, reportEnabled)) { block() }

fun AppCompatActivity.launchIoInActivity(
    errorCode: Int = -1,
    errMsg: String = "",
    reportEnabled: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(errorCode, errMsg, reportEnabled)) { block() }

fun Fragment.launchIoInFragment(
    errorCode: Int = -1,
    errMsg: String = "",
    reportEnabled: Boolean = false,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch(Dispatchers.IO + GlobalCoroutineExceptionHandler(errorCode, errMsg, reportEnabled)) { block() }
