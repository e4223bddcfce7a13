package uniffi.SmartWallet

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Map handles to objects
//
// This is used to pass an opaque 64-bit handle representing a foreign object to the Rust code.
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    /**
     * An unknown or already removed handle throws instead of returning null.
     */
    fun get(handle: Long): T = map[handle] ?: throw InternalException("UniffiHandleMap.get: Invalid handle")

    fun getSize(): Int = map.size

    fun insert(obj: T): Long {
        // Handles start at 0 and the counter only grows, so a removed handle is not handed out
        // again.
        val handle = counter.getAndAdd(1)
        map[handle] = obj
        return handle
    }

    fun remove(handle: Long): T = map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
}
