/*
 * Logs an uncaught coroutine exception's full stack trace at debug level, tagged with errorCode.
 * Its key lets it take the place of any other CoroutineExceptionHandler in a context.
 */
package com.calnotro.common.util.ktx

import com.calnotro.core.utils.util.LogUtil
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

class GlobalCoroutineExceptionHandler(val errorCode: Int, val errMsg: String, val reportEnabled: Boolean) :
    CoroutineExceptionHandler {
    override val key =  CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogUtil.d("$errorCode", "GlobalCoroutineExceptionHandler:${exception.stackTraceToString()}")
    }
}
