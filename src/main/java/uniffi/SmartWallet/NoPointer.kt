package uniffi.SmartWallet

/** Passed to an object's constructor to make it without a native pointer. */
object NoPointer
