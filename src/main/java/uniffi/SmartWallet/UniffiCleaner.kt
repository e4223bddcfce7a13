package uniffi.SmartWallet

/** Runs a clean-up task once the registered value is unreachable, or when clean() is called. */
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object
}
