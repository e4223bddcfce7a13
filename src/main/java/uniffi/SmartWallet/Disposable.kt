package uniffi.SmartWallet

/** An object that holds a native resource, released by destroy(). */
interface Disposable {
    fun destroy()
}
