/*
 * Implements UniffiCleaner on JNA's cleaner, which runs each registered task after its value is
 * garbage collected, or earlier if clean is called.
 */
package uniffi.SmartWallet

import com.sun.jna.internal.Cleaner

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = Cleaner.getCleaner()

    override fun register(
        value: Any,
        cleanUpTask: Runnable,
    ): UniffiCleaner.Cleanable = UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
