/*
 * Adapts java.lang.ref.Cleaner to UniffiCleaner. register runs the task once the value becomes
 * phantom reachable, and an explicit clean() runs it at most once.
 */
package uniffi.SmartWallet

/** The cleaner over java.lang.ref.Cleaner. */
internal class JavaLangRefCleaner : UniffiCleaner {
    private val cleaner = java.lang.ref.Cleaner.create()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        JavaLangRefCleanable(cleaner.register(value, cleanUpTask))
}

internal class JavaLangRefCleanable(
    private val cleanable: java.lang.ref.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
