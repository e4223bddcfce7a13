// Stand-in for the chat SDK's exceptions (not served); codes follow the callers in the tree.
package com.sendbird.android.exception

open class SendbirdException @JvmOverloads constructor(
    message: String?,
    cause: Throwable? = null,
    val code: Int = 0
) : Exception(message, cause) {
    constructor(message: String?, code: Int) : this(message, null, code)
    constructor(cause: Throwable) : this(cause.message, cause, (cause as? SendbirdException)?.code ?: 800220)

    override fun toString(): String = "SendbirdException{code=$code, message=$message}"

    companion object {
        @JvmStatic fun isTokenRevokeError(code: Int): Boolean = code == 400310 || code == 400309
        @JvmStatic fun isSessionExpirationError(code: Int): Boolean = code == 400309 || code == 400310 || code == 400302
        @JvmStatic fun isSessionRelatedError(code: Int): Boolean = isSessionExpirationError(code) || code == 400301
    }
}

class SendbirdConnectionRequiredException(message: String? = "Connection required.") : SendbirdException(message, 800101)
class SendbirdInvalidArgumentsException(message: String?) : SendbirdException(message, 800110)
class SendbirdMalformedDataException(message: String?, cause: Throwable? = null) : SendbirdException(message, cause, 800130)
class SendbirdQueryInProgressException(message: String? = "Query in progress.") : SendbirdException(message, 800170)
