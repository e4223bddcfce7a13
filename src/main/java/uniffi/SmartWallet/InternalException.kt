package uniffi.SmartWallet

/** A failure inside the bindings or the native library that no declared error covers. */
class InternalException(message: String) : kotlin.Exception(message)
