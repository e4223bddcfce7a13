package uniffi.yttrium

/** Runs a clean-up task once the registered value is unreachable, or when clean() is called. */
class CleanerFactory private constructor() {
    interface UniffiCleanable {
        fun clean()
    }

    private val cleaner = java.lang.ref.Cleaner.create()

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleanable {
        val cleanable = cleaner.register(value, cleanUpTask)
        return object : UniffiCleanable {
            override fun clean() = cleanable.clean()
        }
    }

    companion object {
        fun create(): CleanerFactory = CleanerFactory()
    }
}
