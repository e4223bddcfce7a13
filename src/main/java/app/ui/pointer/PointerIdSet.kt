/*
 * Keeps pointer ids as raw Long values in the first size slots of an array. add appends only after
 * a linear contains check, so entries stay unique. remove shifts later entries left, so the
 * remaining ids keep their insertion order.
 */
package app.ui.pointer

import androidx.compose.ui.input.pointer.PointerId
import kotlin.math.max

/**
 * A minimal set of pointer ids backed by a growable LongArray.
 * Avoids the allocations and boxing of a MutableSet.
 * Not safe for concurrent use.
 */
class PointerIdSet {

    private var ids = LongArray(2) // grows on demand

    var size: Int = 0
        private set

    fun isEmpty(): Boolean {
        return size == 0
    }

    fun contains(id: PointerId): Boolean {
        for (i in 0 until size) {
            if (ids[i] == id.value) {
                return true
            }
        }
        return false
    }

    fun add(id: PointerId): Boolean {
        if (!contains(id)) {
            setAt(size, id)
            return true
        }
        return false
    }

    fun remove(id: PointerId): Boolean {
        for (i in 0 until size) {
            if (id == this[i]) {
                removeAt(i)
                return true
            }
        }
        return false
    }

    /**
     * Old values stay in the array, but reads only scan below size.
     */
    fun clear() {
        size = 0
    }

    private fun removeAt(index: Int): Boolean {
        if (index >= size) {
            return false
        }

        for (i in index until size - 1) {
            ids[i] = ids[i + 1]
        }
        size--
        return true
    }

    private fun setAt(index: Int, id: PointerId) {
        if (index >= ids.size) {
            // Grows to at least index + 1 and otherwise doubles: appending a third id to the
            // starting 2-slot array gives 4 slots.
            ids = ids.copyOf(max(index + 1, ids.size * 2))
        }

        ids[index] = id.value
        if (index >= size) {
            size = index + 1
        }
    }

    private operator fun get(index: Int): PointerId {
        return PointerId(ids[index])
    }
}
