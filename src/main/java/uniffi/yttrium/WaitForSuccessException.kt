/*
 * Sealed error type with three cases, each wrapping one value named v1 (a StatusException, a
 * StatusResponse or a PendingStatus) and reporting it as "v1=..." in its message.
 */
package uniffi.yttrium

import uniffi.yttrium.ffi.PendingStatus
import uniffi.yttrium.ffi.StatusResponse

sealed class WaitForSuccessException : Exception() {
    class Status(
        val `v1`: StatusException
    ) : WaitForSuccessException() {

        override val message
            get() = "v1=${ `v1` }"
    }
    class StatusResponseException(
        val `v1`: StatusResponse
    ) : WaitForSuccessException() {

        override val message
            get() = "v1=${ `v1` }"
    }
    class StatusResponsePending(
        val `v1`: PendingStatus
    ) : WaitForSuccessException() {

        override val message
            get() = "v1=${ `v1` }"
    }

    companion object ErrorHandler

}
