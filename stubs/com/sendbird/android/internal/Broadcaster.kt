// Stand-in for the chat SDK's keyed handler registry (not served): handlers subscribe under a key and every broadcast reaches each one.
package com.sendbird.android.internal

import com.sendbird.android.internal.utils.runOnMain
import java.util.concurrent.ConcurrentHashMap

class Broadcaster<T : Any>(private val onMainThread: Boolean) {
    private val handlers = ConcurrentHashMap<String, T>()
    private val order = java.util.concurrent.CopyOnWriteArrayList<String>()

    fun subscribe(key: String, handler: T) {
        if (handlers.put(key, handler) == null) order.add(key)
    }

    fun unsubscribe(key: String): T? = handlers.remove(key).also { order.remove(key) }

    fun unsubscribeAll() { handlers.clear(); order.clear() }

    fun broadcast(block: (T) -> Unit) {
        val targets = order.mapNotNull { handlers[it] }
        if (onMainThread) runOnMain { targets.forEach(block) } else targets.forEach(block)
    }
}
