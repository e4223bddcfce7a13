/*
 * Describes a native record that carries only a call status, for calls whose result has no value.
 */
package uniffi.SmartWallet

import com.sun.jna.Structure

@Structure.FieldOrder("callStatus")
internal open class UniffiForeignFutureStructVoid(
    @JvmField var callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue(),
) :
    Structure() {
    class UniffiByValue(callStatus: UniffiRustCallStatus.ByValue = UniffiRustCallStatus.ByValue()) :
        UniffiForeignFutureStructVoid(callStatus),
        Structure.ByValue

    /**
     * Only the status is copied because this record has no result field.
     */
    internal fun uniffiSetValue(other: UniffiForeignFutureStructVoid) {
        callStatus = other.callStatus
    }
}
