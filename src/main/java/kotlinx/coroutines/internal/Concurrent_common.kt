package kotlinx.coroutines.internal

import callback.LoopAction
import java.util.concurrent.atomic.AtomicReference

/**
 * Lets an AtomicReference be read and written like a plain property through get and set.
 */
var <T> AtomicReference<T>.value: T
    get() = this.get()
    set(value) {
        this.set(value)
    }

fun <T> AtomicReference<T>.loop(action: LoopAction) {
    // Never returns; the action is handed the reference and its current value on every pass.
    while (true) {
        action.invoke(this, value)
    }
}
