package app.ext

import com.selnenor.pulse.common.exception.SelnenorException

/**
 * For example, code 1001 with message "x" gives "SelnenorException(code:1001, msg:x)". A null
 * message prints as "null".
 */
internal fun SelnenorException.toDebugString(): String {
    return "SelnenorException(code:${errorCode}, msg:${message})"
}

/** The qualified call form (ExceptionUtils.toDebugString(e)) of the function above. */
object ExceptionUtils {
    fun toDebugString(e: SelnenorException): String = e.toDebugString()
}
